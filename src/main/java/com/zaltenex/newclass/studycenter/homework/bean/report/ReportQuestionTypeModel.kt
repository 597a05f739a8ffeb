/*
 * A report list row with a question type's name and its right and total counts, both of which stay
 * 0 until assigned.
 */
package com.zaltenex.newclass.studycenter.homework.bean.report

import com.lorlanex.android.platform.model.ListItemModel
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter

/** How the questions of one question type went. */
class ReportQuestionTypeModel : ListItemModel {
    var typeName: String? = null
    var rightCount: Int = 0
    var totalCount: Int = 0

    override fun type(): Int = ReportAdapter.ITEM_TYPE_REPORT_QUESTION_TYPE
}
