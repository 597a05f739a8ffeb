/*
 * Lists the question items held by the shared ReportSelectionHolder singleton, grouped by
 * KnowledgeAdapter, or shows the empty view when there are none. The activity is started with no
 * extras, so its data comes only from the holder. Tapping a report question card reports that
 * card's childIndex back to the same holder.
 */
package com.lorlanex.android.tiku.ui.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.answercard.AnswerCardAdapter
import app.ui.binding.ReportKnowledgeBinding2
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import knowledge.KnowledgeAdapter

class ReportKnowledgeActivity : AppBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ReportKnowledgeActivity::class.java))
        }
    }


    private lateinit var binding: ReportKnowledgeBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReportKnowledgeBinding2.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Items are read once, at creation, and the adapter receives them directly.
        val items = ReportSelectionHolder.getInstanceLazy().getItems()

        if (items.isEmpty()) {
            binding.loadingStatusView.showEmptyView()
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            val adapter = KnowledgeAdapter(this, AnswerCardClickListener())
            adapter.setData(items)

            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Only ReportQuestionItem cards are forwarded, and taps on any other IAnswerCard are ignored.
     * The call passes the card's childIndex together with 1 and null.
     */
    private class AnswerCardClickListener : AnswerCardAdapter.OnCardClickListener {
        override fun onCardSelected(answerItem: IAnswerCard) {
            if (answerItem is ReportQuestionItem) {
                ReportSelectionHolder.getInstanceLazy().notifySelectionChanged(answerItem.childIndex, 1, null)
            }
        }
    }
}
