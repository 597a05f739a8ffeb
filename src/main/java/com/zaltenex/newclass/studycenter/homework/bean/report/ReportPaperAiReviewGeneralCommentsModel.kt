/*
 * A report list row that carries the AI's general comment on the paper; type() maps it to the
 * matching ReportAdapter item type.
 */
package com.zaltenex.newclass.studycenter.homework.bean.report

import com.lorlanex.android.platform.model.ListItemModel
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter

/** The AI's general comment on the whole paper. */
class ReportPaperAiReviewGeneralCommentsModel : ListItemModel {
    var generalCommentsStr: String? = null

    override fun type(): Int = ReportAdapter.ITEM_TYPE_REPORT_PAPER_AI_REVIEW_GENERAL_COMMENTS
}
