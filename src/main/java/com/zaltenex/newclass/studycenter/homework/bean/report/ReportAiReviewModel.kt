/*
 * A report list row that holds the AI review text; type() ties it to ReportAdapter's AI-review
 * item type.
 */
package com.zaltenex.newclass.studycenter.homework.bean.report

import com.lorlanex.android.platform.model.ListItemModel
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter

/** The AI review of the homework's answers. */
class ReportAiReviewModel : ListItemModel {
    var aiReViewString: String? = null

    override fun type(): Int = ReportAdapter.ITEM_TYPE_REPORT_AI_REVIEW
}
