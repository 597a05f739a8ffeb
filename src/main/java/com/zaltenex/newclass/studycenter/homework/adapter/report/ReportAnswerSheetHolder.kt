/*
 * Lists each question's one-based number followed by a mark for its result code.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.studycenter.databinding.ReportAnswerSheetBinding
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportAnswerSheetModel

/** The answer sheet: each question's number with its result (✓ right, ✗ wrong, - not answered). */
class ReportAnswerSheetHolder(private val binding: ReportAnswerSheetBinding) : BaseViewHolder<ListItemModel>(binding.root) {

    override fun onBindViewHolder(context: Context, item: ListItemModel?, position: Int) {
        // A missing model or list shows an empty sheet.
        val results = (item as? ReportAnswerSheetModel)?.results ?: emptyList()
        // Numbers come from list position, not from any question index. For example, results [1,
        // 2, 0] render as "1✓  2✗  3-". Any code other than 1 or 2 gets "-".
        binding.tvAnswerSheet.text = results.mapIndexed { index, result ->
            "${index + 1}" + when (result) {
                1 -> "✓"
                2 -> "✗"
                else -> "-"
            }
        }.joinToString("  ")
    }
}
