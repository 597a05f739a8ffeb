/*
 * Renders a single-choice fill-blank topic's options the same way as the plain choice holder, and
 * plays feedback after each pick. bind fills the root container from topic.options through the
 * base class helpers. onItemSelected clears selection on every item in itemOptionList, selects the
 * clicked one, logs, then calls QuestionFeedbackHelper with the holder's context. fillBlankBinding
 * exposes the private binding to outside code.
 */
package com.lorlanex.android.tiku.question.viewholder.choice

import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.widget.QuestionFeedbackHelper
import com.yy.android.educommon.log.Logger
import databinding.ItemSingleChoiceFillBlankBinding

class SingleChoiceFillBlankViewHolder(
    private val binding: ItemSingleChoiceFillBlankBinding,
    listener: BaseQuestionChoiceTypeViewHolder.OnOptionSelectedChangeListener? = null
) : BaseQuestionChoiceTypeViewHolder(binding.root, listener) {

    override fun bind(data: Any?) {
        super.bind(data)
        val topic = data as? BaseTopic ?: return
        val options = topic.options
        if (options == null || options.isEmpty()) {
            binding.root.removeAllViews()
            itemOptionList.clear()
            return
        }

        options.forEachIndexed { index, option ->
            option ?: return@forEachIndexed
            // The last flag is index == options.size - 1, so with three options only index 2 gets
            // true.
            bindOption(obtainOptionItem(binding.root, topic, option, index, index == options.size - 1))
        }
    }

    val fillBlankBinding: ItemSingleChoiceFillBlankBinding
        get() {
            return this.binding
        }

    override fun onItemSelected(optionItem: OptionItem) {
        itemOptionList.forEach { item ->
            item.binding.optionLayout.setSelected(false)
        }

        optionItem.binding.optionLayout.setSelected(true)
        Logger.info(this, "keepon onOptionClick QuestionTypeSingleChoiceFillBlankViewHolder")
        // Feedback runs on every selection, including a second tap on the option already selected.
        addFeedbackAfterClick()
    }

    private fun addFeedbackAfterClick() {
        QuestionFeedbackHelper.addFeedback(context)
    }
}
