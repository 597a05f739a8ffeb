package com.lorlanex.android.tiku.ui.monthly.v2

import android.content.Context
import com.lorlanex.android.platform.stat.LiveEnterStat

/** The monthly exam page's analytics: a tap on a live at its place in the list. */
object MonthlyTrackHelper {

    @JvmStatic
    fun trackLiveClick(context: Context?, position: Int, trackParam: String) {
        LiveEnterStat.onEvent(context, "月月考-直播点击", position, trackParam)
    }
}
