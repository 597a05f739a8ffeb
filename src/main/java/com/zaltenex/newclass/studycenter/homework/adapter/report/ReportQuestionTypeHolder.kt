/*
 * Shows one question type's name together with its right and total counts.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.studycenter.databinding.ReportQuestionTypeBinding
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportQuestionTypeModel

/** How the questions of one question type went. */
class ReportQuestionTypeHolder(private val binding: ReportQuestionTypeBinding) : BaseViewHolder<ListItemModel>(binding.root) {

    override fun onBindViewHolder(context: Context, item: ListItemModel?, position: Int) {
        // Any other model returns early and leaves the old text in place.
        val model = item as? ReportQuestionTypeModel ?: return
        // A null typeName leaves only the separator, so 3 of 5 shows "：答对3/5题".
        binding.tvQuestionType.text = "${model.typeName ?: ""}：答对${model.rightCount}/${model.totalCount}题"
    }
}
