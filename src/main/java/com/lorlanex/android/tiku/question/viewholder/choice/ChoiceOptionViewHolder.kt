/*
 * Lays out a topic's choice options inside the binding's root container and keeps exactly one
 * option selected. bind hands each option to the base class's obtainOptionItem and bindOption, and
 * onItemSelected works over the shared itemOptionList.
 */
package com.lorlanex.android.tiku.question.viewholder.choice

import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.viewholder.AbstractAnswerViewHolder
import databinding.ItemChoiceOptionBinding

/**
 * 选项
 */
class ChoiceOptionViewHolder(
    val binding: ItemChoiceOptionBinding,
    listener: BaseQuestionChoiceTypeViewHolder.OnOptionSelectedChangeListener? = null,
    answersChangedListener: AbstractAnswerViewHolder.AnswersChangedListener? = null
) : BaseQuestionChoiceTypeViewHolder(binding.root, listener, answersChangedListener) {
    override fun bind(data: Any?) {
        super.bind(data)
        val topic = data as? BaseTopic ?: return

        val options = topic.options
        // A null or empty option list clears both the views and itemOptionList, so nothing from a
        // previously bound topic stays.
        if (options.isNullOrEmpty()) {
            binding.root.removeAllViews()
            itemOptionList.clear()
            return
        }

        options.forEachIndexed { index, option ->
            option ?: return@forEachIndexed
            // Null options are skipped but still use up an index, so a null last entry means no
            // item gets the last flag.
            bindOption(obtainOptionItem(binding.root, topic, option, index, index == options.size - 1))
        }
    }

    override fun onItemSelected(optionItem: OptionItem) {
        itemOptionList.forEach {
            it.binding.optionLayout.isSelected = false
        }
        optionItem.binding.optionLayout.isSelected = true
    }
}
