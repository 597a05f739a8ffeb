package viewholder

import android.content.Context
import android.graphics.Color
import app.ui.binding.DayExerciseCalendarBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity
import exercisemodel.ClockInHeaderModel

/**
 * The calendar row of the daily practice page: the month with the clock-in days marked, the day's
 * practice and how many people clocked in. Showing a month (the current one at first) asks
 * eventCallback for that month's records; a tapped day goes to eventCallback too.
 */
class CalendarViewHolder(
    private val eventCallback: EventCallback?,
    userId: String?,
    private val binding: DayExerciseCalendarBinding,
    dayTimestamp: Long
) : BaseViewHolder<ClockInHeaderModel>(binding.root) {

    interface EventCallback {

        /** startTime and endTime: the first and the last millisecond of the month shown. */
        fun onRangeSelected(startTime: Long, endTime: Long)

        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    private var monthRequested = false

    init {
        binding.calendarView.setOnMonthChangeListener { year, month -> requestMonth(year, month) }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                eventCallback?.onCalendarSelect(calendar, isClick)
            }
        })
    }

    override fun onBindViewHolder(context: Context, item: ClockInHeaderModel, position: Int) {
        val calendarView = binding.calendarView
        binding.tvYear.text = "${calendarView.curYear}"
        binding.tvMonthDay.text = "${calendarView.curMonth}月${calendarView.curDay}日"
        val data = item.clockInData
        binding.tvPaperName.text = data?.practiceName ?: item.pageTitle
        binding.tvClockPeople.text = "${data?.count ?: 0}人已完成打卡"
        // Every day with a clock-in record gets a mark.
        val schemes = HashMap<String, Calendar>()
        item.clockInfos?.forEach {
            val day = java.util.Calendar.getInstance()
            day.timeInMillis = it.clockInTime
            val calendar = Calendar()
            calendar.year = day.get(java.util.Calendar.YEAR)
            calendar.month = day.get(java.util.Calendar.MONTH) + 1
            calendar.day = day.get(java.util.Calendar.DAY_OF_MONTH)
            calendar.scheme = if (it.continueSevenDays) "7" else "1"
            calendar.schemeColor = if (it.continueSevenDays) Color.parseColor("#FFFFB740") else Color.parseColor("#FF4C7CFF")
            schemes[calendar.toString()] = calendar
        }
        calendarView.setSchemeDate(schemes)
        binding.tvExercise.setOnClickListener { v ->
            DayExerciseActivity.start(
                v.context, data?.techId ?: 0L, item.primaryCategoryId, item.categoryId,
                data?.days ?: 0, "每日一练", System.currentTimeMillis(), item.pageTitle
            )
        }
        if (!monthRequested) {
            monthRequested = true
            requestMonth(calendarView.curYear, calendarView.curMonth)
        }
    }

    /** month: 1 to 12. */
    private fun requestMonth(year: Int, month: Int) {
        val start = java.util.Calendar.getInstance()
        start.clear()
        start.set(year, month - 1, 1)
        val end = start.clone() as java.util.Calendar
        end.add(java.util.Calendar.MONTH, 1)
        eventCallback?.onRangeSelected(start.timeInMillis, end.timeInMillis - 1)
    }
}
