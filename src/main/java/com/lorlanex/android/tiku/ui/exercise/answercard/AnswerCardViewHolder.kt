/*
 * Draws one answer-card grid cell as a question-number label on top of a custom background view
 * that supports a fill color, a border and a half-filled state. bindCard records the card as the
 * item view's tag for click lookup, picks colors by display mode and then by the card's answer
 * state, and finally sets the label text. Standard and review modes use the same branch structure
 * and differ only through the color getters, which pick review-specific resources when the mode is
 * MODE_REVIEW. Unfinished cards use the theme-managed title color so the label follows skin
 * changes.
 */
package com.lorlanex.android.tiku.ui.exercise.answercard

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.theme.ThemePlugin
import app.ui.binding.ItemAnswerCardV2Binding

/**
 * AnswerCardAdapter creates the instances, and RecyclerView rebinds them through bindCard as cells
 * are reused.
 */
class AnswerCardViewHolder constructor(
    private val binding: ItemAnswerCardV2Binding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the right and wrong color getters check this. The finish, unfinish and half-right
     * getters return the same value for every mode.
     */
    private fun isReviewMode(mode: Int): Boolean {
        return mode == MODE_REVIEW
    }
    private fun getFinishBgColor(mode: Int): Int {
        return binding.questionIndex.resources.getColor(R.color.answer_finish_bg_color)
    }

    private fun getFinishTextColor(mode: Int): Int {
        return binding.questionIndex.resources.getColor(R.color.answer_finish_text_color)
    }

    private fun getRightBgColor(mode: Int): Int {
        return if (isReviewMode(mode)) {
            binding.questionIndex.resources.getColor(R.color.answer_right_bg_color)
        } else {
            binding.questionIndex.resources.getColor(R.color.answer_card_right_bg_color)
        }
    }

    /**
     * Half-right uses one fixed parsed color instead of a resource, and bindCard uses it for both
     * the fill and the border.
     */
    private fun getHalfRightColor(mode: Int): Int {
        return Color.parseColor("#4AC7AC")
    }

    private fun getHalfRightTextColor(mode: Int): Int {
        return binding.questionIndex.resources.getColor(R.color.answer_unfinish_text_color)
    }

    private fun getRightTextColor(mode: Int): Int {
        return if (isReviewMode(mode)) {
            binding.questionIndex.resources.getColor(R.color.answer_right_text_color)
        } else {
            binding.questionIndex.resources.getColor(R.color.answer_card_right_text_color)
        }
    }

    private fun getWrongBgColor(mode: Int): Int {
        return if (isReviewMode(mode)) {
            binding.questionIndex.resources.getColor(R.color.answer_wrong_bg_color)
        } else {
            binding.questionIndex.resources.getColor(R.color.answer_card_wrong_bg_color)
        }
    }

    private fun getWrongTextColor(mode: Int): Int {
        return if (isReviewMode(mode)) {
            binding.questionIndex.resources.getColor(R.color.answer_wrong_text_color)
        } else {
            binding.questionIndex.resources.getColor(R.color.answer_card_wrong_text_color)
        }
    }

    private fun getUnfinishBgColor(mode: Int): Int {
        return binding.questionIndex.resources.getColor(R.color.answer_unfinish_bg_color)
    }

    private fun getUnfinishTextColor(mode: Int): Int {
        return binding.questionIndex.resources.getColor(R.color.answer_unfinish_text_color)
    }

    /**
     * A null card clears the tag and leaves the current styling and text untouched. A mode outside
     * the five constants skips styling but still sets the label.
     */
    fun bindCard(card: IAnswerCard?, mode: Int = MODE_STANDARD) {
        itemView.tag = card
        card?.let {
            when(mode) {
                MODE_STANDARD -> {
                    // Half fill is cleared before the state check so that a reused cell which last
                    // showed a half-right card does not keep drawing half filled.
                    binding.questionIndexBackground.isHalfFilled = false
                    // States are checked in the order unfinished, right, half right, wrong, and
                    // the first match wins, so a card that reports several states shows the
                    // earliest one in that order.
                    if (card.isAnswerUnFinish()) {
                        ThemePlugin.getInstance().applyTextColor(binding.questionIndex, R.color.dn_title_text_color)
                        binding.questionIndexBackground.setFillColor(Color.TRANSPARENT)
                        binding.questionIndexBackground.setBorderColor(Color.parseColor("#DDDDDD"))
                        // The border width is 1 dp converted to pixels for the device density. The
                        // right and wrong branches make the border transparent and leave its width
                        // unchanged.
                        binding.questionIndexBackground.borderWidth = DensityUtils.dp2px(binding.questionIndexBackground.context, 1f)
                    } else if (card.isAnswerRight()) {
                        binding.questionIndex.setTextColor(getRightTextColor(mode))
                        binding.questionIndexBackground.setFillColor(getRightBgColor(mode))
                        binding.questionIndexBackground.setBorderColor(Color.TRANSPARENT)
                    } else if (card.isAnswerHalfRight()) {
                        binding.questionIndex.setTextColor(getUnfinishTextColor(mode))
                        binding.questionIndexBackground.setFillColor(getHalfRightColor(mode))
                        binding.questionIndexBackground.setBorderColor(getHalfRightColor(mode))
                        binding.questionIndexBackground.borderWidth = DensityUtils.dp2px(binding.questionIndexBackground.context, 1f)
                        binding.questionIndexBackground.isHalfFilled = true
                        // Requests a redraw of the background after its fill, border and
                        // half-filled flag have changed.
                        binding.questionIndexBackground.invalidate()
                    } else if (card.isAnswerWrong()) {
                        binding.questionIndex.setTextColor(getWrongTextColor(mode))
                        binding.questionIndexBackground.setFillColor(getWrongBgColor(mode))
                        binding.questionIndexBackground.setBorderColor(Color.TRANSPARENT)
                    }
                }
                // This branch matches standard mode except that the right and wrong getters return
                // the review color resources, because isReviewMode is true here.
                MODE_REVIEW -> {
                    binding.questionIndexBackground.isHalfFilled = false
                    if (card.isAnswerUnFinish()) {
                        ThemePlugin.getInstance().applyTextColor(binding.questionIndex, R.color.dn_title_text_color)
                        binding.questionIndexBackground.setFillColor(Color.TRANSPARENT)
                        binding.questionIndexBackground.setBorderColor(Color.parseColor("#DDDDDD"))
                        binding.questionIndexBackground.borderWidth = DensityUtils.dp2px(binding.questionIndexBackground.context, 1f)
                    } else if (card.isAnswerRight()) {
                        binding.questionIndex.setTextColor(getRightTextColor(mode))
                        binding.questionIndexBackground.setFillColor(getRightBgColor(mode))
                        binding.questionIndexBackground.setBorderColor(Color.TRANSPARENT)
                    } else if (card.isAnswerHalfRight()) {
                        binding.questionIndex.setTextColor(getUnfinishTextColor(mode))
                        binding.questionIndexBackground.setFillColor(getHalfRightColor(mode))
                        binding.questionIndexBackground.setBorderColor(getHalfRightColor(mode))
                        binding.questionIndexBackground.borderWidth = DensityUtils.dp2px(binding.questionIndexBackground.context, 1f)
                        binding.questionIndexBackground.isHalfFilled = true
                        binding.questionIndexBackground.invalidate()
                    } else if (card.isAnswerWrong()) {
                        binding.questionIndex.setTextColor(getWrongTextColor(mode))
                        binding.questionIndexBackground.setFillColor(getWrongBgColor(mode))
                        binding.questionIndexBackground.setBorderColor(Color.TRANSPARENT)
                    }
                }
                // Progress mode shows only answered versus unanswered and uses the finish colors
                // for every finished card, whatever its correctness.
                MODE_PROGRESS -> {
                    if (card.isAnswerFinish()) {
                        binding.questionIndex.setTextColor(getFinishTextColor(mode))
                        binding.questionIndexBackground.setFillColor(getFinishBgColor(mode))
                    } else if (card.isAnswerUnFinish()) {
                        ThemePlugin.getInstance().applyTextColor(binding.questionIndex, R.color.dn_title_text_color)
                        binding.questionIndexBackground.setFillColor(Color.TRANSPARENT)
                        binding.questionIndexBackground.setBorderColor(Color.parseColor("#DDDDDD"))
                        binding.questionIndexBackground.borderWidth = DensityUtils.dp2px(binding.questionIndexBackground.context, 1f)
                    }
                }
                // Result mode reads the review color resources directly rather than through the
                // getters, and it tells right from wrong only among finished cards.
                MODE_RESULT -> {
                    if (card.isAnswerFinish()) {
                        if (card.isAnswerRight()) {
                            binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(R.color.answer_right_text_color))
                            binding.questionIndexBackground.setFillColor(binding.questionIndex.resources.getColor(R.color.answer_right_bg_color))
                        } else if (card.isAnswerWrong()) {
                            binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(R.color.answer_wrong_text_color))
                            binding.questionIndexBackground.setFillColor(binding.questionIndex.resources.getColor(R.color.answer_wrong_bg_color))
                        }
                    } else if (card.isAnswerUnFinish()){
                        ThemePlugin.getInstance().applyTextColor(binding.questionIndex, R.color.dn_title_text_color)
                        binding.questionIndexBackground.setFillColor(Color.TRANSPARENT)
                        binding.questionIndexBackground.setBorderColor(Color.parseColor("#DDDDDD"))
                        binding.questionIndexBackground.borderWidth = DensityUtils.dp2px(binding.questionIndexBackground.context, 1f)
                    }
                }

                MODE_HIGHLIGHT -> {
                    // Bold is applied before the state check, so in this mode finished and
                    // unfinished cards are both bold.
                    binding.questionIndex.paint.isFakeBoldText = true
                    if (card.isAnswerFinish()) {
                        binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(android.R.color.white))
                        // Finished cards get white text on one fixed parsed fill, and unfinished
                        // cards get the themed title color on a different fixed fill.
                        binding.questionIndexBackground.setFillColor(Color.parseColor("#366DE8"))
                    } else if (card.isAnswerUnFinish()) {
                        ThemePlugin.getInstance().applyTextColor(binding.questionIndex, R.color.dn_title_text_color)
                        binding.questionIndexBackground.setFillColor(Color.parseColor("#F5F7FB"))
                    }
                }

                else -> {}
            }
            
            // The label is written after styling for every non-null card.
            binding.questionIndex.text = card.getAnswerCardItemText()

        }
    }

    /**
     * MODE_REVIEW is defined only here. Values 1 to 4 match AnswerCardBackgroundViewHolder's
     * constants of the same names.
     */
    companion object {
        const val MODE_STANDARD = 1
        const val MODE_RESULT = 2
        const val MODE_PROGRESS = 3
        const val MODE_HIGHLIGHT = 4
        const val MODE_REVIEW = 5
    }
}
