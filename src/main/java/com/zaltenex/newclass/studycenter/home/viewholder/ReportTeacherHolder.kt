/*
 * Binds a report-teacher list item into one text view, joining the teacher's name and introduction
 * with a newline and leaving out whichever of them is null.
 */
package com.zaltenex.newclass.studycenter.home.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.studycenter.R
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportTeacherModel

/** The teacher a report refers the user to: name and introduction. */
class ReportTeacherHolder(itemView: View) : BaseViewHolder<ListItemModel>(itemView) {

    override fun onBindViewHolder(context: Context, item: ListItemModel?, position: Int) {
        // An item of any other type gives null here, so both parts drop out and the text becomes
        // empty.
        val model = item as? ReportTeacherModel
        itemView.findViewById<TextView>(R.id.tv_report_teacher).text =
            listOfNotNull(model?.teacherName, model?.teacherIntro).joinToString("\n")
    }
}
