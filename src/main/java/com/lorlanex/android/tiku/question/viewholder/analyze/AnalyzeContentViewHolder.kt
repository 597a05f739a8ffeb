/*
 * Holds a QuestionTextBinding in a QuestionViewHolder; bind only defers to the base-class bind and
 * adds no binding of its own to the layout.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import com.lorlanex.android.tiku.question.model.CSProContentProxyV2
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import ui.binding.QuestionTextBinding

class AnalyzeContentViewHolder(val binding: QuestionTextBinding) :
    QuestionViewHolder(binding.root) {

    private var contentProxy: CSProContentProxyV2? = null

    override fun bind(data: Any?) {
        super.bind(data)
    }
}
