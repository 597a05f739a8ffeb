/*
 * Carries the weekly test window's start and end times and an optional exam card as the header
 * row, with the top layout id as its view type.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean

/**
 * 周周测顶部item
 */
class WeeklyTestTopItem(val startTime: Long, val endTime: Long, val examCard: HomeExamCardBean? = null) : ListItemModel {
    companion object {
        const val topLayout = R.layout.layout_weekly_test_top
    }

    override fun type(): Int {
        return topLayout
    }

}
