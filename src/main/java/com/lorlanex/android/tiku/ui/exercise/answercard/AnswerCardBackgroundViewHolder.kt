/*
 * Styles one answer-card cell, a single text view whose text color and background drawable reflect
 * a card's answer state under one of four display modes. bindCard stores the card as the item
 * view's tag for click handling, picks the color and drawable by mode and then by state, and
 * finally writes the card's label. Unfinished cards get the theme-managed title color so the text
 * follows skin changes, while the other states use fixed color resources.
 */
package com.lorlanex.android.tiku.ui.exercise.answercard

import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.theme.ThemePlugin
import app.ui.binding.AnswerCardItemBinding

class AnswerCardBackgroundViewHolder constructor(
    private val binding: AnswerCardItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null card only clears the tag and leaves the view's text and styling as they were. Modes
     * outside the four constants skip styling but still set the label.
     */
    fun bindCard(card: IAnswerCard?, mode: Int = MODE_STANDARD) {
        itemView.tag = card
        card?.let {
            // Within each mode the state checks run in order and the first match wins. A card that
            // matches none of them gets no styling change in that mode.
            when(mode) {
                MODE_STANDARD -> {
                    if (card.isAnswerUnFinish()) {
                        ThemePlugin.getInstance().applyTextColor(binding.text, R.color.dn_title_text_color)
                        binding.text.setBackgroundResource(R.drawable.shape_answer_empty_bg)
                    } else if (card.isAnswerRight()) {
                        binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_right_text_color))
                        binding.text.setBackgroundResource(R.drawable.shape_answer_right_bg)
                    } else if (card.isAnswerWrong()) {
                        binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_wrong_text_color))
                        binding.text.setBackgroundResource(R.drawable.shape_answer_wrong_bg)
                    }
                }

                // Result mode tells right from wrong only for finished cards, and unfinished cards
                // get the empty style.
                MODE_RESULT -> {
                    if (card.isAnswerFinish()) {
                        if (card.isAnswerRight()) {
                            binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_right_text_color))
                            binding.text.setBackgroundResource(R.drawable.shape_answer_right_bg)
                        } else if (card.isAnswerWrong()) {
                            binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_wrong_text_color))
                            binding.text.setBackgroundResource(R.drawable.shape_answer_wrong_bg)
                        }
                    } else if (card.isAnswerUnFinish()){
                        ThemePlugin.getInstance().applyTextColor(binding.text, R.color.dn_title_text_color)
                        binding.text.setBackgroundResource(R.drawable.shape_answer_empty_bg)
                    }
                }
                // Progress mode ignores correctness and shows only whether a card has been
                // answered.
                MODE_PROGRESS -> {
                    if (card.isAnswerFinish()) {
                        binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_finish_text_color))
                        binding.text.setBackgroundResource(R.drawable.shape_answer_finish_bg)
                    } else if (card.isAnswerUnFinish()) {
                        ThemePlugin.getInstance().applyTextColor(binding.text, R.color.dn_title_text_color)
                        binding.text.setBackgroundResource(R.drawable.shape_answer_empty_bg)
                    }
                }

                MODE_HIGHLIGHT -> {
                    // Bold is applied before the state check, so in this mode finished and
                    // unfinished cards are both bold.
                    binding.text.paint.isFakeBoldText = true
                    if (card.isAnswerFinish()) {
                        binding.text.setTextColor(binding.text.resources.getColor(android.R.color.white))
                        binding.text.setBackgroundResource(R.drawable.shape_estimate_answer_finish_bg)
                    } else if (card.isAnswerUnFinish()) {
                        ThemePlugin.getInstance().applyTextColor(binding.text, R.color.dn_title_text_color)
                        binding.text.setBackgroundResource(R.drawable.shape_estimate_answer_un_finish_bg)
                    }
                }

                else -> {}
            }
            
            // The label is written after styling for every non-null card.
            binding.text.text = card.getAnswerCardItemText()

        }
    }

    /**
     * These codes have the same values, 1 to 4, as AnswerCardViewHolder's constants of the same
     * names.
     */
    companion object {
        const val MODE_STANDARD = 1
        const val MODE_RESULT = 2
        const val MODE_PROGRESS = 3
        const val MODE_HIGHLIGHT = 4
    }
}
