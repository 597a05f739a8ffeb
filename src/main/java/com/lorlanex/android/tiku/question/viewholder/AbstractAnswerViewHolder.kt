/*
 * Base for view holders that collect answers: subclasses report the current answers as strings and
 * may notify an optional listener when they change.
 */
package com.lorlanex.android.tiku.question.viewholder

import android.content.Context
import android.view.View

abstract class AbstractAnswerViewHolder(
    itemView: View,
    answersListener: AnswersChangedListener? = null
) : QuestionViewHolder(itemView) {

    val context: Context = itemView.context

    /**
     * Mutable so that a listener can be replaced after construction; init seeds it from the
     * constructor argument.
     */
    var answersListener: AnswersChangedListener? = null

    init {
        this.answersListener = answersListener
    }


    /**
     * 获取答案
     * */
    abstract fun getAnswers(): ArrayList<String>

    interface AnswersChangedListener {
        /**
         * 选择答案变化时回调
         * */
        fun onAnswersChanged(answers: ArrayList<String>)
    }
}
