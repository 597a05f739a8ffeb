/*
 * List row model for one monthly exam paper, carrying the paper, whether the user has answered it,
 * and the exam end time.
 */
package com.lorlanex.android.tiku.ui.monthly

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.tiku.model.PaperInfo

class MonthlyExamPaperModel(
    val paperInfo: PaperInfo,
    val answered: Boolean = false,
    val endTime: Long
) : ListItemModel {
    override fun type(): Int {
        return ITEM_LAYOUT
    }

    companion object {
        @JvmField
        val ITEM_LAYOUT = R.layout.item_monthly_exam
    }
}
