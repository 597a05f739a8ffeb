package com.lorlanex.android.mall.livechannel.fragment

/** Where a live lesson stands in time. */
object LiveStateUtils {
    /** True once the lesson's end time (ms) has passed. */
    @JvmStatic
    fun isLiveEnd(liveEndTime: Long): Boolean = liveEndTime in 1..System.currentTimeMillis()
}
