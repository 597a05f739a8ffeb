/*
 * Shows the AI review text from a ReportAiReviewModel.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.studycenter.databinding.ReportAiReviewBinding
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportAiReviewModel

/** The AI review of the homework's answers. */
class ReportAiReviewHolder(private val binding: ReportAiReviewBinding) : BaseViewHolder<ListItemModel>(binding.root) {

    override fun onBindViewHolder(context: Context, item: ListItemModel?, position: Int) {
        // A different model or null text sets an empty string, so a recycled row never keeps
        // earlier text.
        binding.tvAiReview.text = (item as? ReportAiReviewModel)?.aiReViewString ?: ""
    }
}
