/*
 * A report list row that holds the suggestion text, null until assigned; type() maps it to the
 * study-suggestion item type.
 */
package com.zaltenex.newclass.studycenter.homework.bean.report

import com.lorlanex.android.platform.model.ListItemModel
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter

/** What the report suggests studying next. */
class ReportStudySuggestionModel : ListItemModel {
    var suggestion: String? = null

    override fun type(): Int = ReportAdapter.ITEM_TYPE_REPORT_STUDY_SUGGESTION
}
