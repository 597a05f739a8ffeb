package com.zaltenex.newclass.studycenter.homework.bean.report

import com.lorlanex.android.platform.model.ListItemModel
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter

/** The row that opens the rest of a section (its title names what opens). */
class ReportOpenMoreModel : ListItemModel {
    var title: String? = null

    override fun type(): Int = ReportAdapter.ITEM_TYPE_REPORT_OPEN_MORE
}
