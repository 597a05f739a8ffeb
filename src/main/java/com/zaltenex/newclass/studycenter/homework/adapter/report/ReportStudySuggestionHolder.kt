/*
 * Shows the suggestion text from a ReportStudySuggestionModel.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.studycenter.databinding.ReportStudySuggestionBinding
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportStudySuggestionModel

/** What the report suggests studying next. */
class ReportStudySuggestionHolder(private val binding: ReportStudySuggestionBinding) : BaseViewHolder<ListItemModel>(binding.root) {

    override fun onBindViewHolder(context: Context, item: ListItemModel?, position: Int) {
        // A different model or null suggestion clears the text, so no stale text survives
        // recycling.
        binding.tvStudySuggestion.text = (item as? ReportStudySuggestionModel)?.suggestion ?: ""
    }
}
