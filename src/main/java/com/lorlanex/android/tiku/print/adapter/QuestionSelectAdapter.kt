/*
 * Lists questions for selection by inflating one question panel per row and binding a QuestionItem
 * into it. A row's selected state follows the item's isChecked.
 */
package com.lorlanex.android.tiku.print.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.print.question.PrintQuestionPanel

class QuestionSelectAdapter(context: Context) :
    ItemSelectAdapter<QuestionItem>(context) {

    override fun getCheckBoxId() = R.id.question_panel


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuestionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.print_question_pannel,
                parent,
                false
            )
        )
    }

    private inner class QuestionViewHolder(itemView: View) : BaseViewHolder<QuestionItem>(itemView) {
        override fun onBindViewHolder(context: Context, item: QuestionItem, position: Int) {
            // This runs on every bind because view holders are reused across rows, so a stale
            // selection could otherwise remain.
            itemView.isSelected = item.isChecked
            val questionWrapper = item.item
            // The cast needs print_question_pannel to have a PrintQuestionPanel as its root view.
            val panel: PrintQuestionPanel = itemView as PrintQuestionPanel
            panel.interceptTouchEvent = true
            panel.bindQuestion(questionWrapper, null)
        }
    }
}
