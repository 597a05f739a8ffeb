/*
 * Subclasses the calendar library's WeekView and overrides its three per-day drawing hooks: the
 * scheme mark, the selected state and the day text. Each hook receives the canvas, the calendar
 * day and that cell's x offset.
 */
package com.lorlanex.android.tiku.ui.home.index.widget

import android.content.Context
import android.graphics.Canvas
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class DayExerciseWeekView(context: Context) : WeekView(context) {
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {
        TODO("Not yet implemented")
    }

    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        TODO("Not yet implemented")
    }
}
