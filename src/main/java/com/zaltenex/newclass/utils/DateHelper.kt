package com.zaltenex.newclass.utils

import java.util.Calendar

/** Day boundaries in the device's time zone. */
object DateHelper {

    /** The start of today (midnight), in epoch milliseconds. */
    @JvmStatic
    fun getTodayTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
