package com.zaltenex.newclass.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The working days of the last report period (week or month), formatted for display. */
object DateRangeHelper {

    /** Monday to Friday of last week, each formatted with pattern. */
    @JvmStatic
    fun getLastWeekWithoutWeekend(pattern: String): Pair<String, String> {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.add(Calendar.WEEK_OF_YEAR, -1)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val start = format(calendar, pattern)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
        return Pair(start, format(calendar, pattern))
    }

    /** The first and the last working day of last month, each formatted with pattern. */
    @JvmStatic
    fun getLastMonthWithoutWeekend(pattern: String): Pair<String, String> {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        while (isWeekend(calendar)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        val start = format(calendar, pattern)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        while (isWeekend(calendar)) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        return Pair(start, format(calendar, pattern))
    }

    private fun isWeekend(calendar: Calendar): Boolean {
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY
    }

    private fun format(calendar: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
}
