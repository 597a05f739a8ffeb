/*
 * Shows a question's AI analysis entry and its knowledge-point tags. `bind` stores the topic's
 * `AiAnalysisItem` in the entry view's tag, and the click listener set in `init` reads that tag
 * back to open a dialog with the item's question point. The knowledge names are handed to a
 * `KnowledgeTagAdapter` that feeds the `FlowLayout`.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisItem
import com.lorlanex.android.platform.utils.CollectionUtils
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter
import com.lorlanex.android.tiku.question.dialog.TikuQuestionDialog
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.android.tiku.fireman.R as AppR
import ui.binding.ItemAiAnalysisBinding
import account.AccountManager

/**
 * AI智能答疑
 */
class AiAnalysisViewHolder2(val binding: ItemAiAnalysisBinding) : QuestionViewHolder(binding.root) {

    init {
        // The listener is attached once here, so each click acts on whatever item the latest
        // `bind` left in the view's tag.
        binding.aiAnalysisView.setOnClickListener { v -> onTagClick(v) }
    }

    override fun bind(t: Any?) {
        super.bind(t)
        val topic = t as? BaseTopic ?: return
        // The entry is visible only when the topic has an AI analysis and the account is logged
        // in; if either check fails, it is hidden.
        binding.aiAnalysisView.visibility = if (topic.aiAnalysis != null && AccountManager.getInstance().isLogin()) View.VISIBLE else View.GONE
        // The tag is overwritten on every bind, even with null, so a recycled holder never opens a
        // dialog for a previous topic.
        binding.aiAnalysisView.tag = topic.aiAnalysis
        // The whole item is shown only when there are knowledge names; without them it is hidden,
        // whatever the AI analysis state.
        if (!CollectionUtils.isEmpty(topic.knowledge_names)) {
            showItemView(true)
            binding.tagFlowLayout.setAdapter(KnowledgeTagAdapter(topic.knowledge_names))
        } else {
            showItemView(false)
        }
    }

    private fun onTagClick(v: View) {
        val aiAnalysis = v.tag as? AiAnalysisItem
        // When the tag is not an `AiAnalysisItem`, the click is only recorded for analytics and no
        // dialog opens.
        if (aiAnalysis == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }

        // The dialog shows the item's question point as its message, with a single middle button.
        val dialog = TikuQuestionDialog(itemView.context)
        dialog.setMessage(aiAnalysis.questionPoint)
        dialog.setMiddleText("确认")
        dialog.show()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    class KnowledgeTagAdapter(knowledges: List<String>?) : TagAdapter<String?>(knowledges) {

        override fun getView(parent: FlowLayout, position: Int, knowledge: String?): View {
            val tv = LayoutInflater.from(parent.context).inflate(AppR.layout.item_knowledge_tag, null) as TextView
            tv.text = knowledge
            return tv
        }

        /**
         * Every tag position reports itself as enabled.
         */
        override fun isEnable(position: Int): Boolean = true
    }

}
