/*
 * Shows the paper's general comment from a ReportPaperAiReviewGeneralCommentsModel.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.studycenter.databinding.ReportPaperAiReviewBinding
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportPaperAiReviewGeneralCommentsModel

/** The AI's general comment on the whole paper. */
class ReportPaperAiReviewHolder(private val binding: ReportPaperAiReviewBinding) : BaseViewHolder<ListItemModel>(binding.root) {

    override fun onBindViewHolder(context: Context, item: ListItemModel?, position: Int) {
        // A different model or null comment clears the text, so a recycled row shows nothing
        // stale.
        binding.tvGeneralComments.text = (item as? ReportPaperAiReviewGeneralCommentsModel)?.generalCommentsStr ?: ""
    }
}
