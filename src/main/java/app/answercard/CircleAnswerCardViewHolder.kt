/*
 * Draws one answer-card cell as a numbered circle styled by the card's answer state and a display
 * mode. The adapter calls bindCard for each position and later reads the card back from the cell's
 * tag on a tap. The background view supports fill colour, border colour and width, and a
 * half-filled style; the mode decides which of these each state uses.
 */
package app.answercard

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.model.view.IAnswerCard
import app.ui.binding.ItemAnswerCardV2Binding

class CircleAnswerCardViewHolder(private val binding: ItemAnswerCardV2Binding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * MODE_SUBMITTED, and any value outside these constants, matches no branch in bindCard. The
     * cell then shows only the reset look and its number.
     */
    companion object {
        const val MODE_DEFAULT = 1
        const val MODE_PENDING = 2
        const val MODE_REVIEW = 3
        const val MODE_SUBMITTED = 4
        const val MODE_ANALYSIS = 5
    }

    /**
     * Half-fill, border, fill and bold text are reset first, so a reused cell keeps nothing of the
     * card it showed before; each branch then sets what its state needs.
     */
    fun bindCard(card: IAnswerCard?, mode: Int = MODE_DEFAULT) {
        // Set before the null check, so a cell rebound with no card drops its old card and its
        // taps are ignored.
        itemView.tag = card
        // With a null card nothing below runs, so the cell keeps the look and number of whatever
        // it showed before.
        card?.let {
            binding.questionIndex.paint.isFakeBoldText = false
            binding.questionIndexBackground.setHalfFilled(false)
            binding.questionIndexBackground.setFillColor(Color.TRANSPARENT)
            binding.questionIndexBackground.setBorderWidth(0)
            when (mode) {
                MODE_DEFAULT, MODE_PENDING -> {
                    // A finished card that is none of right, half-right or wrong keeps the
                    // transparent, borderless reset look and its previous text colour.
                    if (it.isAnswerFinish()) {
                        if (it.isAnswerRight()) {
                            binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(R.color.answer_right_text_color))
                            binding.questionIndexBackground.setFillColor(binding.questionIndex.resources.getColor(R.color.answer_right_bg_color))
                        } else if (it.isAnswerHalfRight()) {
                            binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(R.color.answer_unfinish_text_color))
                            binding.questionIndexBackground.setFillColor(Color.parseColor("#4AC7AC"))
                            binding.questionIndexBackground.setBorderColor(Color.parseColor("#4AC7AC"))
                            // dp2px converts 1dp into pixels for the screen density, so the ring
                            // has the same physical width on every display.
                            binding.questionIndexBackground.setBorderWidth(DensityUtils.dp2px(binding.questionIndexBackground.context, 1f))
                            binding.questionIndexBackground.setHalfFilled(true)
                            // Requests a redraw so the changed half-fill and border take effect on
                            // screen.
                            binding.questionIndexBackground.invalidate()
                        } else if (it.isAnswerWrong()) {
                            binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(R.color.answer_wrong_text_color))
                            binding.questionIndexBackground.setFillColor(binding.questionIndex.resources.getColor(R.color.answer_wrong_bg_color))
                        }
                    } else if (it.isAnswerUnFinish()) {
                        binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(R.color.answer_unfinish_text_color))
                        binding.questionIndexBackground.setBorderColor(Color.parseColor("#DDDDDD"))
                        binding.questionIndexBackground.setBorderWidth(DensityUtils.dp2px(binding.questionIndexBackground.context, 1f))
                    }
                }
                MODE_REVIEW -> {
                    // Bold text appears only in this mode; the reset at the top clears it when the
                    // cell is rebound in another mode.
                    binding.questionIndex.paint.isFakeBoldText = true
                    // Review distinguishes only answered from unanswered, not right from wrong, so
                    // no correctness colours appear here.
                    if (it.isAnswerFinish()) {
                        binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(R.color.answer_finish_text_color))
                        binding.questionIndexBackground.setFillColor(binding.questionIndex.resources.getColor(R.color.answer_finish_bg_color))
                    } else if (it.isAnswerUnFinish()) {
                        binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(R.color.answer_unfinish_text_color))
                        binding.questionIndexBackground.setBorderColor(Color.parseColor("#DDDDDD"))
                        binding.questionIndexBackground.setBorderWidth(DensityUtils.dp2px(binding.questionIndexBackground.context, 1f))
                    }
                }
                // Styles each answer state the same way as the default and pending branch above.
                MODE_ANALYSIS -> {
                    if (it.isAnswerFinish()) {
                        if (it.isAnswerRight()) {
                            binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(R.color.answer_right_text_color))
                            binding.questionIndexBackground.setFillColor(binding.questionIndex.resources.getColor(R.color.answer_right_bg_color))
                        } else if (it.isAnswerHalfRight()) {
                            binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(R.color.answer_unfinish_text_color))
                            binding.questionIndexBackground.setFillColor(Color.parseColor("#4AC7AC"))
                            binding.questionIndexBackground.setBorderColor(Color.parseColor("#4AC7AC"))
                            binding.questionIndexBackground.setBorderWidth(DensityUtils.dp2px(binding.questionIndexBackground.context, 1f))
                            binding.questionIndexBackground.setHalfFilled(true)
                            binding.questionIndexBackground.invalidate()
                        } else if (it.isAnswerWrong()) {
                            binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(R.color.answer_wrong_text_color))
                            binding.questionIndexBackground.setFillColor(binding.questionIndex.resources.getColor(R.color.answer_wrong_bg_color))
                        }
                    } else if (it.isAnswerUnFinish()) {
                        binding.questionIndex.setTextColor(binding.questionIndex.resources.getColor(R.color.answer_unfinish_text_color))
                        binding.questionIndexBackground.setBorderColor(Color.parseColor("#DDDDDD"))
                        binding.questionIndexBackground.setBorderWidth(DensityUtils.dp2px(binding.questionIndexBackground.context, 1f))
                    }
                }
            }
            // Question positions are zero-based. For example, position 0 shows "1".
            binding.questionIndex.text = (it.getQuestionPosition() + 1).toString()
        }
    }
}
