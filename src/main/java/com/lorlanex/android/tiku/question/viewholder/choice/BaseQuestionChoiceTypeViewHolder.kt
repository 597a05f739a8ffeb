/*
 * Builds and styles the option rows of a choice question. Each option becomes an inflated row that
 * is tagged with its option, its topic and its OptionItem, and the row is cached in itemOptionList
 * by position. bindOption sizes and spaces the row from the font style and attaches the content
 * proxy. It then calls updateOptionState, which styles the row: in analyze mode by comparing the
 * user's answer with topic.answerOption, otherwise by restoring the selected flag. Outside analyze
 * mode, a click goes to the subclass's onItemSelected; getAnswers then rebuilds the answer list
 * from the selected flags and reports it to both listeners.
 */
package com.lorlanex.android.tiku.question.viewholder.choice

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.question.model.BaseOption
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.CSProContentProxyV2
import com.lorlanex.android.tiku.question.model.TopicAnswer
import com.lorlanex.android.tiku.question.viewholder.AbstractAnswerViewHolder
import ui.binding.ItemChoiceOptionBinding

/**
 * 选择题基类
 */
abstract class BaseQuestionChoiceTypeViewHolder(itemView: View, var optionSelectedListener: OnOptionSelectedChangeListener? = null,
                                                answersListener: AbstractAnswerViewHolder.AnswersChangedListener? = null)
    : AbstractAnswerViewHolder(itemView, answersListener) {

    /**
     * Rows cached by option position. obtainOptionItem reuses entries by index and getAnswers
     * reads selection from them, so subclasses must keep the list in step with the rows shown.
     */
    var itemOptionList: MutableList<OptionItem> = mutableListOf()

    interface OnOptionSelectedChangeListener {
        // Called after each click with the clicked option's seq and content, the topic's qType,
        // and the full list of currently selected seqs.
        fun onOptionSelectedChange(seq: String, qType: Int, answers: ArrayList<String>, content: String?)
    }

    /**
     * Subclass hook that must update the optionTitle selected flags; onOptionClick calls
     * getAnswers right after it, so the flags must already be final when it returns.
     */
    abstract fun onItemSelected(optionItem: OptionItem)

    /**
     * The whole visible state of a row lives on optionTitle: its background, its text colour and
     * its isSelected flag.
     */
    private fun updateOptionState(item: OptionItem) {
        val analyzeMode =  isAnalyzeMode()

        val tvItem = item.binding.optionTitle
        val qType  = item.topic.qType
        val seq = item.questionOption.seq
        val answerOption: String? = item.topic.answerOption

        // Only multi-choice rows get a base background set here before the answer-based styling
        // below.
        if (!item.isSingle) {
            //多选题
            tvItem.setBackgroundResource(if (analyzeMode) com.android.tiku.fireman.R.drawable.bg_select_option_multi_analyze else  getNormalBackgroundRes())
        }

        //用户选项
        val userAnswer: TopicAnswer? = item.topic.userAnswer
        val answer: List<String>? = userAnswer?.answer
        if (analyzeMode) {
            if (answer != null && !answer.isEmpty()) {
                // The loop runs once per selected answer, so a row can be restyled on several
                // passes. Each pass either styles it as the chosen option or as a correct but
                // unchosen option.
                for (selectAnswer in answer) {
                    if (item.isSingle) {
                        // 单选题：选中答案生效，否则答案解析
                        if (selectAnswer == seq) {
                            if (!TextUtils.isEmpty(answerOption)) {
                                // contains is a substring test on the answer string. For example,
                                // answerOption "AC" with selectAnswer "C" counts as right.
                                if (answerOption!!.contains(selectAnswer)) {
                                    //单选正确背景选择
                                    tvItem.background = ResourcesCompat.getDrawable(context.resources, com.android.tiku.fireman.R.drawable.bg_select_option_single_right_choose, null)
                                    tvItem.setTextColor(Color.parseColor("#FFFFFF"))
                                } else {
                                    //单选错误背景选择
                                    tvItem.background = ResourcesCompat.getDrawable(context.resources, com.android.tiku.fireman.R.drawable.bg_select_option_single_error_choose, null)
                                    tvItem.setTextColor(Color.parseColor("#FFFFFF"))
                                }
                            } else {
                                //单选错误背景选择
                                tvItem.background = ResourcesCompat.getDrawable(context.resources, com.android.tiku.fireman.R.drawable.bg_select_option_single_error_choose, null)
                                tvItem.setTextColor(Color.parseColor("#FFFFFF"))
                            }
                        } else {
                            if (!TextUtils.isEmpty(answerOption)) {
                                // Example: the user picked "B" and answerOption is "A". Row A gets
                                // the right-but-not-chosen style here, and row B gets the error
                                // style in the branch above.
                                if (answerOption!!.contains(seq)) {
                                    setSingleRightNoChoose(tvItem)
                                }
                            }
                        }
                    } else {
                        // 多选题：选中答案生效，否则答案解析
                        if (selectAnswer == seq) {
                            if (!TextUtils.isEmpty(answerOption)) {
                                if (answerOption!!.contains(selectAnswer)) {
                                    //多选正确背景选择
                                    tvItem.background = ResourcesCompat.getDrawable(context.resources, com.android.tiku.fireman.R.drawable.bg_select_option_multi_right_choose, null)
                                    tvItem.setTextColor(Color.parseColor("#FFFFFF"))
                                } else {
                                    //多选错误背景选择
                                    tvItem.background = ResourcesCompat.getDrawable(context.resources, com.android.tiku.fireman.R.drawable.bg_select_option_multi_error_choose, null)
                                    tvItem.setTextColor(Color.parseColor("#FF5F58"))
                                }
                            } else {
                                //多选错误背景选择
                                tvItem.background = ResourcesCompat.getDrawable(context.resources, com.android.tiku.fireman.R.drawable.bg_select_option_multi_error_choose, null)
                                tvItem.setTextColor(Color.parseColor("#FF5F58"))
                            }
                        } else {
                            // The answer.contains guard matters with several answers. With answer
                            // ["A","B"] and seq "A", pass one styles A as chosen; without the
                            // guard, pass two would overwrite it with the not-chosen style.
                            if (!answer.contains(seq) && !TextUtils.isEmpty(answerOption)) {
                                if (answerOption!!.contains(seq)) {
                                    setMultiRightNoChoose(tvItem)
                                }
                            }
                        }
                    }
                }
            } else {
                // 未作答时只显示正确答案
                if (item.isSingle) {
                    // 单选题
                    if (!TextUtils.isEmpty(answerOption)) {
                        // With no user answer, only rows whose seq appears in answerOption are
                        // restyled; the other rows keep their current background.
                        if (answerOption!!.contains(seq)) {
                            setSingleRightNoChoose(tvItem)
                        }
                    }
                } else {
                    // 多选题
                    if (!TextUtils.isEmpty(answerOption)) {
                        if (answerOption!!.contains(seq)) {
                            setMultiRightNoChoose(tvItem)
                        }
                    }
                }
            }
        } else {
            // Outside analyze mode, selection is restored from the stored answer. A null or empty
            // answer clears the flag, so a reused row does not keep an earlier selection.
            if (answer == null || answer.isEmpty()) {
                tvItem.isSelected = false
            }else{
                tvItem.isSelected = answer.contains(seq)
            }
        }
    }

    @ColorInt
    private fun getThemeTextColor(): Int {
        return Color.parseColor("#ff4AC7AC")
    }

    //单选正确未选背景选择
    private fun setSingleRightNoChoose(view: TextView) {
        // Single-choice correct rows use white text, while the multi-choice version below uses the
        // theme green.
        view.background = ResourcesCompat.getDrawable(context.resources, com.android.tiku.fireman.R.drawable.bg_select_option_single_right_no_choose, null)
        view.setTextColor(Color.parseColor("#FFFFFF"))
    }

    //多选正确未选背景选择
    private fun setMultiRightNoChoose(view: TextView) {
        view.background = ResourcesCompat.getDrawable(context.resources, com.android.tiku.fireman.R.drawable.bg_select_option_multi_right_no_choose, null)
        view.setTextColor(Color.parseColor("#4AC7AC"))
    }

    //正常背景选择
    private fun getNormalBackgroundRes(): Int {
        return com.android.tiku.fireman.R.drawable.bg_select_option_normal
    }

    /**
     * One listener is shared by all rows; onOptionClick finds the clicked row through the view
     * tags rather than through a captured value.
     */
    private val itemClickListener: View.OnClickListener = View.OnClickListener { v: View? -> onOptionClick(v) }

    /**
     * The three tags set here are what onOptionClick reads back. The row is appended to the end of
     * group, so the view order follows the order of creation.
     */
    private fun createOptionItem(group: ViewGroup, topic: BaseTopic, option: BaseOption, index: Int, last: Boolean): OptionItem {
        val binding = ItemChoiceOptionBinding.inflate(LayoutInflater.from(context), group, false)
        binding.root.tag = option
        binding.root.setTag(com.android.tiku.fireman.R.id.tag_option_topic, topic)
        binding.root.setOnClickListener(itemClickListener)
        group.addView(binding.root)

        // qType 为 0 或 3 时按单选处理
        val isSingle = topic.qType == 0 || topic.qType == 3

        // The item tag is set after the item is built because it must point to this same
        // OptionItem, which onOptionClick later passes to onItemSelected.
        val item = OptionItem(index, topic, option, isSingle, binding, last)
        binding.root.setTag(com.android.tiku.fireman.R.id.tag_option_item, item)

        return item
    }

    /**
     * A new item is appended to the list, so its list position matches index only when items are
     * obtained in order starting from 0.
     */
    fun obtainOptionItem(parent: ViewGroup, topic: BaseTopic, questionOption: BaseOption, index: Int, last: Boolean): OptionItem {
        var item: OptionItem
        if (itemOptionList.size > index) {
            item = itemOptionList[index]
        } else {
            item = createOptionItem(parent, topic, questionOption, index, last)
            itemOptionList.add(item)
        }
        return item
    }

    /**
     * The option title is made square from the font style's width in dp; for example, a width of
     * 24 gives dp2px(24) on both sides. The first option gets a 7dp top margin and the others get
     * 9dp.
     */
    fun bindOption(optionItem: OptionItem) {
        val questionOption: BaseOption = optionItem.questionOption
        val binding: ItemChoiceOptionBinding = optionItem.binding
        binding.optionContent.setTextSize(getFontStyle().questionOptionTextSize)
        val width = getFontStyle().questionOptionWidth
        var lp = binding.optionTitle.layoutParams
        if (lp != null) {
            lp.height = DensityUtils.dp2px(context, width)
            lp.width = DensityUtils.dp2px(context, width)
        }
        //行间距
        lp = binding.optionLayout.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            if (optionItem.topicIndex == 0) {
                lp.topMargin = DensityUtils.dp2px(context, 7F)
            } else {
                lp.topMargin = DensityUtils.dp2px(context, 9F)
            }
        }

        binding.optionContent.setLineSpacing(0F, getFontStyle().optionLineSpacingMultiplier)
        if (!TextUtils.isEmpty(questionOption.seq)) {
            binding.optionTitle.text = questionOption.seq
        }
        //获取对应的ContentProxy
        if (questionOption.contentProxy == null || questionOption.contentProxy == null) {
            // The proxy is created once from the option content and stored on the option, so later
            // binds reuse it.
            questionOption.contentProxy = CSProContentProxyV2(questionOption.content)
        }
        // If the stored proxy is another type, bindOption returns here and updateOptionState is
        // not run for this row.
        val proxy = questionOption.contentProxy as? CSProContentProxyV2 ?: return
        proxy.setView(binding.optionContent)
        updateOptionState(optionItem)
    }

    private fun onOptionClick(v: View?) {
        // Clicks are ignored in analyze mode, so answers cannot change while results are shown. A
        // missing or wrong-typed tag also ends the click silently.
        if (isAnalyzeMode()) {
            return
        }
        val option = v?.tag as? BaseOption ?: return
        val topic = v.getTag(com.android.tiku.fireman.R.id.tag_option_topic) as? BaseTopic ?: return
        val optionItem = v.getTag(com.android.tiku.fireman.R.id.tag_option_item) as? OptionItem ?: return
        // onItemSelected must change the flags first, because getAnswers builds the list from
        // them.
        onItemSelected(optionItem)
        val answers: ArrayList<String> = getAnswers()
        answersListener?.onAnswersChanged(answers)
        optionSelectedListener?.onOptionSelectedChange(option.seq, topic.qType, answers, option.content)
    }

    /**
     * Collects the seqs of selected rows in list order, turning a null seq into "". For example,
     * rows A, B and C with A and C selected give ["A","C"].
     */
    override fun getAnswers(): ArrayList<String> {
        val answers = ArrayList<String>()
        for (item in itemOptionList) {
            if (item.binding.optionTitle.isSelected) {
                val seq = item.questionOption.seq ?: ""
                answers.add(seq)
            }
        }
        return answers
    }

    /**
     * topicIndex is the option's position in the topic and picks the top margin in bindOption;
     * isEnd is true for the last option.
     */
    @Keep
    data class OptionItem(
        val topicIndex: Int,
        val topic: BaseTopic,
        val questionOption: BaseOption,
        val isSingle: Boolean,
        val binding: ItemChoiceOptionBinding,
        val isEnd: Boolean
    )
}
