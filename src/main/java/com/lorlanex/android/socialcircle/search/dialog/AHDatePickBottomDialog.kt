/*
 * A date-picking bottom sheet built entirely in code inside onCreate. A header row holds the title
 * and the confirm text, with a DatePicker below them. Confirming turns the picked day into
 * milliseconds, passes them to onDatePicked and closes the sheet.
 */
package com.lorlanex.android.socialcircle.search.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.platform.widgets.BaseBottomDialog
import java.util.Calendar

/**
 * A bottom sheet with a title, a date picker and a confirm button; confirming hands the picked
 * day (its start, in ms) to [onDatePicked] and closes the sheet.
 */
class AHDatePickBottomDialog(
    activity: Activity,
    private val title: String,
    private val onDatePicked: (Long) -> Unit
) : BaseBottomDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val header = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        val titleView = TextView(context).apply { text = title }
        val confirmView = TextView(context).apply { text = "确定" }
        // Width 0 with weight 1 lets the title take the free width, which pushes the confirm text
        // to the right end.
        header.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(confirmView)
        val picker = DatePicker(context)
        // Days after the current moment cannot be picked.
        picker.maxDate = System.currentTimeMillis()
        content.addView(header)
        content.addView(picker)
        setContentView(content)
        // Set after setContentView so the sheet spans the full width.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        confirmView.setOnClickListener {
            // clear() zeroes every field, including hour, minute and ms. timeInMillis is therefore
            // the start of the picked day in the default time zone. DatePicker's zero-based month
            // matches Calendar's.
            val day = Calendar.getInstance().apply {
                clear()
                set(picker.year, picker.month, picker.dayOfMonth)
            }
            onDatePicked(day.timeInMillis)
            // The callback runs before the sheet closes.
            dismiss()
        }
    }
}
