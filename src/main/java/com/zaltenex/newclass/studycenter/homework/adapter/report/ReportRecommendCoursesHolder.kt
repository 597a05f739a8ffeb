/*
 * Shows the recommended course's name from a ReportRecommendCoursesModel.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.studycenter.R
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportRecommendCoursesModel

/** A course the report recommends. */
class ReportRecommendCoursesHolder(itemView: View) : BaseViewHolder<ListItemModel>(itemView) {

    override fun onBindViewHolder(context: Context, item: ListItemModel?, position: Int) {
        // A different model or null name sets an empty string; the view is looked up on each bind.
        itemView.findViewById<TextView>(R.id.tv_report_course_name).text =
            (item as? ReportRecommendCoursesModel)?.courseName ?: ""
    }
}
