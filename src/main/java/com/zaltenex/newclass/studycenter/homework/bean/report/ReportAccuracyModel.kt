package com.zaltenex.newclass.studycenter.homework.bean.report

import com.lorlanex.android.platform.model.ListItemModel
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter

/** The report's accuracy row: the questions answered right of all, the score and the AI review. */
class ReportAccuracyModel : ListItemModel {
    var rightCount: Int = 0
    var totalCount: Int = 0
    var score: Double = 0.0
    var aiReViewString: String? = null

    override fun type(): Int = ReportAdapter.ITEM_TYPE_REPORT_ACCURACY
}
