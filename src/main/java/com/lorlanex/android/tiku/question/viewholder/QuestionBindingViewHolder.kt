/*
 * Binds a question-binding item to the shared answer view holder; it never collects any answers.
 */
package com.lorlanex.android.tiku.question.viewholder

import ui.binding.QuestionBindingItemBinding

class QuestionBindingViewHolder(val binding: QuestionBindingItemBinding) :
    AbstractAnswerViewHolder(binding.root) {
    override fun getAnswers(): ArrayList<String> = arrayListOf()

    override fun bind(o: Any?) {
        super.bind(o)
    }
}
