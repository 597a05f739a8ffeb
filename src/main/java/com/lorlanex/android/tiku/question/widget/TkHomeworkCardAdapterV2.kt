/*
 * Binds one numbered card per question in an answer-card list and colors each card from its answer
 * state. The mode chosen at construction, which is also mutable, picks which AnswerUtils checks
 * run and in what order. Each branch sets the number's text color and the CircularProgressView's
 * fill, half-fill, and border width. The themed color from an optional AnswerCardThemeProvider is
 * used only in MODE_4. Clicks are forwarded to the base adapter's mOnItemClickListener with the
 * bound item and position.
 */
package com.lorlanex.android.tiku.question.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.question.model.BaseQuestionWrapper
import com.lorlanex.android.tiku.question.utils.AnswerUtils
import databinding.ItemCardBinding
import res.R
import app.ui.fontsize.AnswerCardThemeProvider

/**
 * The JvmOverloads constructor lets Java callers omit mode, which then defaults to MODE_1.
 */
class TkHomeworkCardAdapterV2 @JvmOverloads constructor(context: Context, var mode: Int = MODE_1) : AbstractBaseRecycleViewAdapter<BaseQuestionWrapper>(context) {

    /**
     * Each mode selects a rule set in onBindViewHolder. A value outside 1 to 4 matches no branch,
     * and a recycled holder then keeps whatever colors it last had.
     */
    companion object {
        const val MODE_1 = 1
        const val MODE_2 = 2
        const val MODE_3 = 3
        const val MODE_4 = 4

    }

    /**
     * When null, the MODE_4 answered fill falls back to the card_selected_fill resource.
     */
    private var themeProvider: AnswerCardThemeProvider? = null

    /**
     * This value is used as the card's fill color in MODE_4, not as a text color.
     */
    @ColorInt
    private fun getSelectedTextColor(): Int {
        return themeProvider?.getThemeTextColor(mContext) ?: mContext.resources.getColor(R.color.card_selected_fill)
    }

    /**
     * This takes effect only on later binds. Cards already shown keep their colors until they are
     * rebound.
     */
    fun setThemeProvider(provider: AnswerCardThemeProvider?) {
        themeProvider = provider
    }

    /**
     * The position is used both for the displayed number (position + 1) and for the click
     * callback.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is CardViewHolder) return
        val questionInfo = getItem(position) ?: return

        // The listener captures questionInfo and position at bind time. It reports those values
        // even if the data changes before the card is rebound.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(questionInfo, position)
        }

        val r = mContext.resources

        holder.cardNumber.text = "${position + 1}"
        // Every branch sets half-fill and border width explicitly. The exception is
        // setBorderColor, which is set only when the border is nonzero. This ensures a recycled
        // holder never keeps a previous state's styling.
        when(mode) {
            MODE_1 -> {
                when {
                    // In MODE_1 there is no cannot-do branch, so unanswered and cannot-do
                    // questions look the same.
                    AnswerUtils.isQuestionAnswered(questionInfo) -> {
                        when {
                            // The wrong check runs before the right check. A question for which
                            // both return true is shown as wrong.
                            AnswerUtils.isUserAnswerWrong(questionInfo) -> {
                                holder.cardNumber.setTextColor(r.getColor(R.color.card_full_text))
                                holder.cardBg.setFillColor(r.getColor(R.color.card_full_fill))
                                holder.cardBg.setHalfFilled(false)
                                holder.cardBg.setBorderWidth(0f)
                            }
                            // A correct answer reuses the full-fill color as both half-fill and a
                            // 1dp border, with the unanswered text color.
                            AnswerUtils.isUserAnswerRight(questionInfo) -> {
                                // 半填充并加边框
                                holder.cardNumber.setTextColor(r.getColor(R.color.card_unanswered_text))
                                holder.cardBg.setFillColor(r.getColor(R.color.card_full_fill))
                                holder.cardBg.setHalfFilled(true)
                                holder.cardBg.setBorderColor(r.getColor(R.color.card_full_fill))
                                holder.cardBg.setBorderWidth(DensityUtils.dp2px(mContext, 1f))
                            }
                            else -> {
                                holder.cardNumber.setTextColor(r.getColor(R.color.card_answered_text))
                                holder.cardBg.setFillColor(r.getColor(R.color.card_answered_fill))
                                holder.cardBg.setHalfFilled(false)
                                holder.cardBg.setBorderWidth(0f)
                            }
                        }

                    }
                    else -> {
                        holder.cardNumber.setTextColor(r.getColor(R.color.card_unanswered_text))
                        holder.cardBg.setFillColor(r.getColor(R.color.card_unanswered_fill))
                        holder.cardBg.setHalfFilled(false)
                        holder.cardBg.setBorderWidth(0f)
                    }
                }
            }
            // MODE_2 matches MODE_1 for answered questions and adds a disabled style for cannot-do
            // questions. The answered check comes first, so an answered cannot-do question is
            // shown by its answer result.
            MODE_2 -> {
                when {
                    AnswerUtils.isQuestionAnswered(questionInfo) -> {
                        when {
                            AnswerUtils.isUserAnswerWrong(questionInfo) -> {
                                holder.cardNumber.setTextColor(r.getColor(R.color.card_full_text))
                                holder.cardBg.setFillColor(r.getColor(R.color.card_full_fill))
                                holder.cardBg.setHalfFilled(false)
                                holder.cardBg.setBorderWidth(0f)
                            }
                            AnswerUtils.isUserAnswerRight(questionInfo) -> {
                                // 半填充并加边框
                                holder.cardNumber.setTextColor(r.getColor(R.color.card_unanswered_text))
                                holder.cardBg.setFillColor(r.getColor(R.color.card_full_fill))
                                holder.cardBg.setHalfFilled(true)
                                holder.cardBg.setBorderColor(r.getColor(R.color.card_full_fill))
                                holder.cardBg.setBorderWidth(DensityUtils.dp2px(mContext, 1f))
                            }
                            else -> {
                                holder.cardNumber.setTextColor(r.getColor(R.color.card_answered_text))
                                holder.cardBg.setFillColor(r.getColor(R.color.card_answered_fill))
                                holder.cardBg.setHalfFilled(false)
                                holder.cardBg.setBorderWidth(0f)
                            }
                        }
                    }
                    AnswerUtils.isCannotDoQuestion(questionInfo) -> {
                        holder.cardNumber.setTextColor(r.getColor(R.color.card_disabled_text))
                        holder.cardBg.setFillColor(r.getColor(R.color.card_disabled_fill))
                        holder.cardBg.setHalfFilled(false)
                        holder.cardBg.setBorderWidth(0f)
                    }
                    else -> {
                        holder.cardNumber.setTextColor(r.getColor(R.color.card_unanswered_text))
                        holder.cardBg.setFillColor(r.getColor(R.color.card_unanswered_fill))
                        holder.cardBg.setHalfFilled(false)
                        holder.cardBg.setBorderWidth(0f)
                    }
                }
            }
            // MODE_3 follows MODE_2's layout but judges answered questions with isQuestionAllWrong
            // and isQuestionAnswerCorrect instead of the user-answer checks. Answered questions
            // that are neither all-wrong nor correct get the answered style.
            MODE_3 -> {
                when {
                    AnswerUtils.isQuestionAnswered(questionInfo) -> {
                        when {
                            AnswerUtils.isQuestionAllWrong(questionInfo) -> {
                                holder.cardNumber.setTextColor(r.getColor(R.color.card_full_text))
                                holder.cardBg.setFillColor(r.getColor(R.color.card_full_fill))
                                holder.cardBg.setHalfFilled(false)
                                holder.cardBg.setBorderWidth(0f)
                            }
                            AnswerUtils.isQuestionAnswerCorrect(questionInfo) -> {
                                // 半填充并加边框
                                holder.cardNumber.setTextColor(r.getColor(R.color.card_unanswered_text))
                                holder.cardBg.setFillColor(r.getColor(R.color.card_full_fill))
                                holder.cardBg.setHalfFilled(true)
                                holder.cardBg.setBorderColor(r.getColor(R.color.card_full_fill))
                                holder.cardBg.setBorderWidth(DensityUtils.dp2px(mContext, 1f))
                            }
                            else -> {
                                holder.cardNumber.setTextColor(r.getColor(R.color.card_answered_text))
                                holder.cardBg.setFillColor(r.getColor(R.color.card_answered_fill))
                                holder.cardBg.setHalfFilled(false)
                                holder.cardBg.setBorderWidth(0f)
                            }
                        }
                    }
                    AnswerUtils.isCannotDoQuestion(questionInfo) -> {
                        holder.cardNumber.setTextColor(r.getColor(R.color.card_disabled_text))
                        holder.cardBg.setFillColor(r.getColor(R.color.card_disabled_fill))
                        holder.cardBg.setHalfFilled(false)
                        holder.cardBg.setBorderWidth(0f)
                    }
                    else -> {
                        holder.cardNumber.setTextColor(r.getColor(R.color.card_unanswered_text))
                        holder.cardBg.setFillColor(r.getColor(R.color.card_unanswered_fill))
                        holder.cardBg.setHalfFilled(false)
                        holder.cardBg.setBorderWidth(0f)
                    }
                }
            }
            // MODE_4 ignores right and wrong entirely. It shows three states: answered in the
            // theme color, cannot-do as disabled, and everything else as unanswered.
            MODE_4 -> {
                when {
                    AnswerUtils.isQuestionAnswered(questionInfo) -> {
                        // 已作答：使用主题色填充
                        holder.cardNumber.setTextColor(r.getColor(R.color.card_selected_text))
                        // This is the provider's theme color when a provider is set, otherwise the
                        // card_selected_fill resource.
                        holder.cardBg.setFillColor(getSelectedTextColor())
                        holder.cardBg.setHalfFilled(false)
                        holder.cardBg.setBorderWidth(0f)
                    }
                    AnswerUtils.isCannotDoQuestion(questionInfo) -> {
                        holder.cardNumber.setTextColor(r.getColor(R.color.card_disabled_text))
                        holder.cardBg.setFillColor(r.getColor(R.color.card_disabled_fill))
                        holder.cardBg.setHalfFilled(false)
                        holder.cardBg.setBorderWidth(0f)
                    }
                    else -> {
                        holder.cardNumber.setTextColor(r.getColor(R.color.card_unanswered_text))
                        holder.cardBg.setFillColor(r.getColor(R.color.card_unanswered_fill))
                        holder.cardBg.setHalfFilled(false)
                        holder.cardBg.setBorderWidth(0f)
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored. Every item uses the same card layout and holder, which onBindViewHolder
     * relies on when it returns early for other holder types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(itemBinding)
    }

    /**
     * This caches the number text and the background view from the binding, so bind does not look
     * them up each time.
     */
    inner class CardViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val cardNumber: TextView = binding.cardNumber
        val cardBg: CircularProgressView = binding.cardBg
    }
}
