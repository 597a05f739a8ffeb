package com.lorlanex.android.socialcircle.post.timepicker

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.socialcircle.R
import java.util.Calendar
import java.util.Date

/** Asks when a post is to be sent: a minute from 10 minutes to 15 days ahead. */
class ScheduleTimePickerPopup(private val activity: Activity) {

    private var picker: TimePickerView? = null

    /** Shows the picker; [onPicked] gets the chosen time when it lies in the allowed range. */
    fun showPicker(onPicked: (Date) -> Unit) {
        val start = Calendar.getInstance().apply { add(Calendar.MINUTE, 10) }
        val end = Calendar.getInstance().apply { add(Calendar.DATE, 15) }
        picker = TimePickerBuilder(activity) { date, _ ->
            // The picker has no seconds, so a minute is added before the range check.
            val time = date.time + 60000
            if (time > start.timeInMillis && time < end.timeInMillis) {
                onPicked(date)
            } else {
                ToastUtils2.show(activity, "定时时间必须在10分钟以后至未来的15天以内")
            }
        }
            .setDate(start)
            .setRangDate(start, end)
            .setDividerColor(Color.parseColor("#24A0FF"))
            .setLayoutRes(R.layout.social_circle_layout_time_picker) { view ->
                view.findViewById<View>(R.id.tv_submit).setOnClickListener {
                    picker?.returnData()
                    picker?.dismiss()
                }
                view.findViewById<View>(R.id.tv_cancel).setOnClickListener { picker?.dismiss() }
            }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .isDialog(true)
            .build()
        picker?.show()
    }
}
