/*
 * Binds the monthly exam header row. When the exam is open, the row shows a countdown to its end.
 * Otherwise it shows fixed not-open text.
 */
package com.lorlanex.android.tiku.ui.monthly

import android.content.Context
import android.graphics.Color
import app.ui.binding.LayoutMonthlyExamTopBinding
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.model.PaperInfo
import com.lorlanex.android.tiku.utils.TimeStringUtil

class MonthlyExamTopViewHolder(val binding: LayoutMonthlyExamTopBinding) :
    BaseViewHolder<MonthlyExamTopModel>(binding.root) {
    override fun onBindViewHolder(context: Context?, item: MonthlyExamTopModel?, position: Int) {
        super.onBindViewHolder(context, item, position)
        if (item == null) {
            return
        }

        // The remaining time is end time minus now. For example, an end time 90,000 ms ahead
        // produces the countdown text for 90 seconds, drawn in a fixed highlight color.
        if (PaperInfo.isMonthExamOpen(item.endTime)) {
            binding.tvTime.text = TimeStringUtil.getLessTimeSpannableStringBuilderByWeeklyTest(
                item.endTime - System.currentTimeMillis(),
                Color.parseColor("#508FF1")
            )
        } else {
            binding.tvTime.text = "活动暂未开启"
        }
    }
}
