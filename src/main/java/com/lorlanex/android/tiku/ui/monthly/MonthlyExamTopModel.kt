/*
 * Header row model for the monthly exam list, holding the exam end time and an answered flag.
 */
package com.lorlanex.android.tiku.ui.monthly

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel

class MonthlyExamTopModel(
    val endTime: Long,
    val answered: Boolean = false
) : ListItemModel {
    override fun type(): Int {
        return TOP_LAYOUT
    }

    companion object {
        @JvmField
        val TOP_LAYOUT = R.layout.layout_monthly_exam_top
    }
}
