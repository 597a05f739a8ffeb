/*
 * Draws one answer-card cell as a square whose text colour and background drawable come from the
 * card's answer state and a display mode. It stores the bound card in the cell's tag, like the
 * circle cell, so a click handler can read the card back.
 */
package app.answercard

import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.model.view.IAnswerCard
import app.ui.binding.AnswerCardItemBinding

class SquareAnswerCardViewHolder(private val binding: AnswerCardItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Values match CircleAnswerCardViewHolder. MODE_SUBMITTED, like any unlisted value,
         * matches no branch and changes only the tag and the number.
         */
        const val MODE_DEFAULT = 1
        const val MODE_PENDING = 2
        const val MODE_REVIEW = 3
        const val MODE_SUBMITTED = 4
        const val MODE_ANALYSIS = 5
    }

    fun bindCard(card: IAnswerCard?, mode: Int = MODE_DEFAULT) {
        itemView.tag = card
        // Nothing is reset before the branches. Bold text, colours and backgrounds that a branch
        // leaves unset carry over from the card a reused cell showed before.
        card?.let {
            when (mode) {
                MODE_DEFAULT, MODE_PENDING -> {
                    // A finished card that is neither right nor wrong keeps the colours and
                    // background it had before.
                    if (it.isAnswerFinish()) {
                        if (it.isAnswerRight()) {
                            binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_right_text_color))
                            binding.text.setBackgroundResource(R.drawable.shape_answer_right_bg)
                        } else if (it.isAnswerWrong()) {
                            binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_wrong_text_color))
                            binding.text.setBackgroundResource(R.drawable.shape_answer_wrong_bg)
                        }
                    } else if (it.isAnswerUnFinish()) {
                        binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_unfinish_text_color))
                        binding.text.setBackgroundResource(R.drawable.shape_answer_empty_bg)
                    }
                }
                MODE_REVIEW -> {
                    // Once set, bold stays on this view even when it is later bound in another
                    // mode, since no branch turns it off.
                    binding.text.paint.isFakeBoldText = true
                    // Review shows only answered versus unanswered, using the "finish" colours
                    // instead of right or wrong.
                    if (it.isAnswerFinish()) {
                        binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_finish_text_color))
                        binding.text.setBackgroundResource(R.drawable.shape_answer_finish_bg)
                    } else if (it.isAnswerUnFinish()) {
                        binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_unfinish_text_color))
                        binding.text.setBackgroundResource(R.drawable.shape_answer_empty_bg)
                    }
                }
                MODE_ANALYSIS -> {
                    // Same state-to-style mapping as the default and pending branch.
                    if (it.isAnswerFinish()) {
                        if (it.isAnswerRight()) {
                            binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_right_text_color))
                            binding.text.setBackgroundResource(R.drawable.shape_answer_right_bg)
                        } else if (it.isAnswerWrong()) {
                            binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_wrong_text_color))
                            binding.text.setBackgroundResource(R.drawable.shape_answer_wrong_bg)
                        }
                    } else if (it.isAnswerUnFinish()) {
                        binding.text.setTextColor(binding.text.resources.getColor(R.color.answer_unfinish_text_color))
                        binding.text.setBackgroundResource(R.drawable.shape_answer_empty_bg)
                    }
                }
            }
            // Zero-based position shown one-based. For example, position 4 shows "5".
            binding.text.text = (it.getQuestionPosition() + 1).toString()
        }
    }
}
