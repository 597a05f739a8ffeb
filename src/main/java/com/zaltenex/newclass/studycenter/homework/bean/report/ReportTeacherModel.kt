package com.zaltenex.newclass.studycenter.homework.bean.report

import com.lorlanex.android.platform.model.ListItemModel
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter

/** The teacher the report refers the user to. */
class ReportTeacherModel : ListItemModel {
    var teacherName: String? = null
    var teacherIntro: String? = null

    override fun type(): Int = ReportAdapter.ITEM_TYPE_REPORT_TEACHER
}
