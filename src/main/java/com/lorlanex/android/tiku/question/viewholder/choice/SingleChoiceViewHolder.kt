/*
 * Single-choice holder. Each bind removes all rows and rebuilds them, and a click clears every row
 * before selecting the clicked one, so at most one row is selected.
 */
package com.lorlanex.android.tiku.question.viewholder.choice

import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.viewholder.AbstractAnswerViewHolder
import ui.binding.ChoiceSingleBinding

/**
 * 单选题
 */
class SingleChoiceViewHolder(val binding: ChoiceSingleBinding,
                             optionSelectedListener: BaseQuestionChoiceTypeViewHolder.OnOptionSelectedChangeListener? = null,
                             answersListener: AbstractAnswerViewHolder.AnswersChangedListener? = null)
    : BaseQuestionChoiceTypeViewHolder(binding.root, optionSelectedListener, answersListener) {

    override fun bind(item: Any?) {
        super.bind(item)

        val topic = item as? BaseTopic
        if (topic == null) {
            return
        }

        // Clearing both the views and itemOptionList makes obtainOptionItem create fresh rows, so
        // no OptionItem from an earlier topic is reused.
        binding.root.removeAllViews()

        val options = topic.options

        itemOptionList.clear()

        if (!options.isNullOrEmpty()) {
            for((index, option) in options.withIndex()){
                if (option != null) {
                    val optionItem = obtainOptionItem(binding.root, topic, option, index, index == options.size -1)
                    bindOption(optionItem)
                }
            }
        }
    }

    override fun onItemSelected(optionItem: OptionItem) {
        // Tapping the row that is already selected leaves it selected; this type offers no way to
        // deselect.
        for (item in itemOptionList) {
            item.binding.optionTitle.isSelected = false
        }
        optionItem.binding.optionTitle.isSelected = true
    }

}
