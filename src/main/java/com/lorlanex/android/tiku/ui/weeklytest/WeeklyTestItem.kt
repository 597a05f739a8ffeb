/*
 * Wraps one PaperInfo and a selection flag as a list row whose view type is the item_weekly_test
 * layout id.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.tiku.model.PaperInfo

/**
 * 周周测item
 */
class WeeklyTestItem(val paperInfo: PaperInfo, val isSelected: Boolean = false) : ListItemModel {
    companion object {
        const val itemLayout = R.layout.item_weekly_test
    }

    /**
     * The layout resource id doubles as the view type, so the adapter can use it to choose the
     * row's layout.
     */
    override fun type(): Int {
        return itemLayout
    }

}
