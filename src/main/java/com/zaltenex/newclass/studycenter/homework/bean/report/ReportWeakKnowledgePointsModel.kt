package com.zaltenex.newclass.studycenter.homework.bean.report

import com.lorlanex.android.platform.model.ListItemModel
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter

/** The knowledge points most of the wrong answers fell on. */
class ReportWeakKnowledgePointsModel : ListItemModel {
    var knowledgeNames: List<String> = emptyList()

    override fun type(): Int = ReportAdapter.ITEM_TYPE_REPORT_WEAK_KNOWLEDGE_POINTS
}
