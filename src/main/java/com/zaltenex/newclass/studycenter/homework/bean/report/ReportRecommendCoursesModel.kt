/*
 * A report list row that names one recommended course. courseId stays 0 and courseName stays null
 * until they are assigned.
 */
package com.zaltenex.newclass.studycenter.homework.bean.report

import com.lorlanex.android.platform.model.ListItemModel
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter

/** A course the report recommends, with its audition. */
class ReportRecommendCoursesModel : ListItemModel {
    var courseId: Long = 0
    var courseName: String? = null

    override fun type(): Int = ReportAdapter.ITEM_TYPE_REPORT_RECOMMEND_COURSES
}
