/*
 * Multi-choice holder whose rows toggle independently of each other. bind reuses cached rows by
 * position and then trims extra rows from both the container and the cache. In recite mode outside
 * analyze mode, a confirm button is shown. The button is enabled only while at least one option is
 * selected, and tapping it forwards to confirmListener.
 */
package com.lorlanex.android.tiku.question.viewholder.choice

import android.view.View
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.viewholder.AbstractAnswerViewHolder
import ui.binding.ChoiceMultiBinding
import listener.ConfirmClickListener

/**
 * 多选
 */
class MultiChoiceViewHolder(val binding: ChoiceMultiBinding,
                            optionSelectedListener: BaseQuestionChoiceTypeViewHolder.OnOptionSelectedChangeListener? = null,
                            answersListener: AbstractAnswerViewHolder.AnswersChangedListener? = null,
                            var confirmListener: ConfirmClickListener? = null)
    : BaseQuestionChoiceTypeViewHolder(binding.root, optionSelectedListener, answersListener) {

    init {
        // The listener is set once at construction, so every later bind shares it.
        binding.tvConfirmAnswer.setOnClickListener { v: View? -> onConfirmClick(v) }
    }

    private fun onConfirmClick(v: View?) {
        confirmListener?.onConfirmClick()
    }

    /**
     * Enables confirm if any option title is selected. It is re-run after each toggle and at the
     * end of each bind.
     */
    private fun handleTvConfirmAnswerEnable() {

        var enable = false

        for (item in itemOptionList) {
            if (item.binding.optionTitle.isSelected) {
                enable = true
            }
        }

        binding.tvConfirmAnswer.isEnabled = enable

    }

    override fun bind(item: Any?) {
        super.bind(item)

        val topic = item as? BaseTopic
        if (topic == null) {
            return
        }

        val m = binding.llChoiceContainer

        val options = topic.options

        // Rows are reused by position; rows beyond the current option count are removed from the
        // container and the cache. An empty option list clears both.
        if (!options.isNullOrEmpty()) {
            for ((index, option) in options.withIndex()) {
                if (option != null) {
                    val optionItem = obtainOptionItem(m, topic, option, index, index == options.size - 1)
                    bindOption(optionItem)
                }
            }
            // For example, with 5 rows left from an earlier bind and 4 options now, removeViews(4,
            // 1) drops the fifth row and the loop below trims the cache to 4.
            if (m.childCount > options.size) {
                m.removeViews(options.size, m.childCount - options.size)
            }
            while (itemOptionList.size > options.size) {
                itemOptionList.removeAt(itemOptionList.size - 1)
            }
        } else {
            m.removeAllViews()
            itemOptionList.clear()
        }

        val isReciteMode = isReciteMode() && !isAnalyzeMode()

        binding.tvConfirmAnswer.visibility = if (isReciteMode) View.VISIBLE else View.GONE

        handleTvConfirmAnswerEnable()
    }

    override fun onItemSelected(optionItem: OptionItem) {
        val itemSelected = optionItem.binding.optionTitle.isSelected
        // Flips only the clicked row; the other rows keep their state.
        optionItem.binding.optionTitle.isSelected = !itemSelected
        handleTvConfirmAnswerEnable()
    }
    
}
