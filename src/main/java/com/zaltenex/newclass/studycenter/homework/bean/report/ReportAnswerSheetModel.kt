package com.zaltenex.newclass.studycenter.homework.bean.report

import com.lorlanex.android.platform.model.ListItemModel
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter

/** The answer sheet: each question's result in order, 1 right, 2 wrong, 0 not answered. */
class ReportAnswerSheetModel : ListItemModel {
    var results: List<Int> = emptyList()

    override fun type(): Int = ReportAdapter.ITEM_TYPE_REPORT_ANSWER_SHEET
}
