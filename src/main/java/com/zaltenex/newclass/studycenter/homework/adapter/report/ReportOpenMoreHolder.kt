/*
 * Shows the row's title from a ReportOpenMoreModel. When there is no title, it uses the default
 * text.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.studycenter.R
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportOpenMoreModel

/** The row that opens the rest of a section. */
class ReportOpenMoreHolder(itemView: View) : BaseViewHolder<ListItemModel>(itemView) {

    override fun onBindViewHolder(context: Context, item: ListItemModel?, position: Int) {
        val title = (item as? ReportOpenMoreModel)?.title
        // A null or empty title, or a different model, falls back to "查看更多". The view is looked up
        // again on every bind.
        itemView.findViewById<TextView>(R.id.tv_report_open_more).text = if (title.isNullOrEmpty()) "查看更多" else title
    }
}
