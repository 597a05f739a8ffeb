/*
 * Fills the report's accuracy row from a ReportAccuracyModel: the right and total counts with a
 * rounded-down rate, the score without a trailing ".0", and the AI review line only when there is
 * review text.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import android.view.View
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.studycenter.databinding.ReportAccuracyBinding
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportAccuracyModel

/** The accuracy row: right of all, the rate, the score and, once known, the AI review. */
class ReportAccuracyHolder(private val binding: ReportAccuracyBinding) : BaseViewHolder<ListItemModel>(binding.root) {

    override fun onBindViewHolder(context: Context, item: ListItemModel?, position: Int) {
        // Any other model returns early and leaves the row's earlier contents in place.
        val model = item as? ReportAccuracyModel ?: return
        // Integer division rounds down, so 7 of 9 gives 700 / 9 = 77. A zero total shows 0 instead
        // of dividing by zero.
        val rate = if (model.totalCount > 0) model.rightCount * 100 / model.totalCount else 0
        binding.tvAccuracy.text = "答对${model.rightCount}/${model.totalCount}题，正确率$rate%"
        // Whole scores lose the decimal, so 85.0 shows as "85", while 85.5 stays "85.5".
        val score = if (model.score == Math.floor(model.score)) model.score.toLong().toString() else model.score.toString()
        binding.tvScore.text = "得分：$score"
        binding.tvAiReview.visibility = if (model.aiReViewString.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvAiReview.text = model.aiReViewString
    }
}
