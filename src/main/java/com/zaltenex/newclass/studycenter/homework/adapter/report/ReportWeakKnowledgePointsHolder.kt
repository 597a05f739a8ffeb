/*
 * Shows the weak knowledge point names after a fixed label.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.studycenter.databinding.ReportWeakKnowledgePointsBinding
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportWeakKnowledgePointsModel

/** The knowledge points most of the wrong answers fell on. */
class ReportWeakKnowledgePointsHolder(private val binding: ReportWeakKnowledgePointsBinding) : BaseViewHolder<ListItemModel>(binding.root) {

    override fun onBindViewHolder(context: Context, item: ListItemModel?, position: Int) {
        val names = (item as? ReportWeakKnowledgePointsModel)?.knowledgeNames ?: emptyList()
        // ["A", "B"] shows "薄弱知识点：A、B". An empty or missing list shows the label alone.
        binding.tvWeakPoints.text = "薄弱知识点：" + names.joinToString("、")
    }
}
