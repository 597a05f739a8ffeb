/*
 * Wraps a question as a selectable list item whose id is the question's safeId and whose type is
 * 1.
 */
package com.lorlanex.android.tiku.print.adapter

import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper

class QuestionItem(item: QuestionWrapper): SelectableItem<QuestionWrapper>(item) {

    override fun getItemId(): Int {
        return item.question.safeId.toInt()
    }

    override fun type(): Int {
        return 1
    }
}
