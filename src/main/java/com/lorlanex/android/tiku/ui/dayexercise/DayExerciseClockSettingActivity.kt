/*
 * A settings screen built in code with a reminder switch, a time row and a daily-count row. The
 * switch state and the time live in the private preferences file "day_exercise_clock", and the
 * count is kept through SpStorage. Turning the switch on, or picking a time while it is on, calls
 * scheduleClock, which sets a repeating RTC_WAKEUP alarm whose PendingIntent starts
 * CategoryDayExerciseActivity. Turning it off cancels an equal PendingIntent. The @JvmStatic
 * companion functions let Java code launch the screen, read the state and reschedule without an
 * instance.
 */
package com.lorlanex.android.tiku.ui.dayexercise

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import app.ui.binding.SetExerciseCountBinding
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.storage.sp.SpStorage
import java.util.Calendar
import wheel.ListWheelAdapter

/**
 * The daily-practice clock-in reminder: on or off, and the time of day. While on, the daily
 * practice screen is brought up at that time every day. Also the daily practice count, which the
 * home's practice card shows as the day's goal.
 */
class DayExerciseClockSettingActivity : AppBaseActivity() {

    private lateinit var timeView: TextView
    private lateinit var countView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "打卡提醒"
        // Converts 16dp to pixels, e.g. density 2.0 gives 32 px, used for the root padding and the
        // rows' vertical padding.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val switch = Switch(this).apply {
            text = "每日打卡提醒"
            // The stored state is set before the listener is attached, so loading it does not call
            // setClockEnabled or reschedule.
            isChecked = isClockEnabled(context)
            setOnCheckedChangeListener { _, checked -> setClockEnabled(context, checked) }
        }
        root.addView(switch, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        timeView = TextView(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(0, padding, 0, padding)
            setOnClickListener { pickTime() }
        }
        root.addView(timeView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        countView = TextView(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(0, padding, 0, padding)
            setOnClickListener { pickCount() }
        }
        root.addView(countView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        showTime()
        showCount()
    }

    private fun showTime() {
        val prefs = prefs(this)
        // Shows 20:00 when no time was ever chosen. %02d pads the numbers, e.g. hour 8 and minute
        // 5 show "08:05".
        timeView.text = String.format("提醒时间 %02d:%02d", prefs.getInt(KEY_HOUR, DEFAULT_HOUR), prefs.getInt(KEY_MINUTE, 0))
    }

    private fun pickTime() {
        val prefs = prefs(this)
        // Opens at the stored or default time in 24-hour mode. The new time is saved before
        // scheduleClock runs, because scheduleClock reads the hour and minute back from
        // preferences.
        TimePickerDialog(this, { _, hour, minute ->
            prefs.edit().putInt(KEY_HOUR, hour).putInt(KEY_MINUTE, minute).apply()
            showTime()
            // Rescheduling happens only while the reminder is on. reminderIntent builds an equal
            // PendingIntent, so the new alarm replaces the earlier one instead of adding a second.
            if (isClockEnabled(this)) {
                scheduleClock(this)
            }
        }, prefs.getInt(KEY_HOUR, DEFAULT_HOUR), prefs.getInt(KEY_MINUTE, 0), true).show()
    }

    private fun showCount() {
        countView.text = "每日练习数量 ${SpStorage.getInstance().getDailyExerciseCount()} 题"
    }

    private fun pickCount() {
        val binding = SetExerciseCountBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        binding.wheelviewCount.setCyclic(false)
        binding.wheelviewCount.setAdapter(ListWheelAdapter(DAILY_COUNTS))
        // A stored count missing from DAILY_COUNTS gives indexOf -1, which is clamped to the first
        // item (5).
        binding.wheelviewCount.setCurrentItem(maxOf(0, DAILY_COUNTS.indexOf(SpStorage.getInstance().getDailyExerciseCount())))
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvSure.setOnClickListener {
            // Saves the count at the wheel's current position. Cancelling or dismissing the dialog
            // saves nothing.
            SpStorage.getInstance().setDailyExerciseCount(DAILY_COUNTS[binding.wheelviewCount.currentItem])
            showCount()
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        /**
         * The daily counts offered: 5 to 50 in steps of 5, the span of the chapter practice's
         * smaller question counts (5 to 50), as a day's practice is short.
         */
        private val DAILY_COUNTS = (5..50 step 5).toList()

        private const val PREFS = "day_exercise_clock"
        private const val KEY_ENABLED = "enabled"
        private const val KEY_HOUR = "hour"
        private const val KEY_MINUTE = "minute"
        private const val DEFAULT_HOUR = 20

        /**
         * The same file is used by the screen and by the static helpers, so both see one switch
         * state and time.
         */
        private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, DayExerciseClockSettingActivity::class.java)
            // NEW_TASK lets launch work from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * False until the switch has been turned on once.
         */
        @JvmStatic
        fun isClockEnabled(context: Context): Boolean = prefs(context).getBoolean(KEY_ENABLED, false)

        /** "开启" or "关闭", as reported with a daily-practice visit. */
        @JvmStatic
        fun getClockStatus(context: Context): String = if (isClockEnabled(context)) "开启" else "关闭"

        private fun setClockEnabled(context: Context, enabled: Boolean) {
            prefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply()
            if (enabled) {
                scheduleClock(context)
            } else {
                // Cancelling matches alarms by an equal PendingIntent. reminderIntent rebuilds one
                // with request code 0 and the same target, so it finds the alarm set by
                // scheduleClock. With no AlarmManager nothing happens.
                alarmManager(context)?.cancel(reminderIntent(context))
            }
        }

        /**
         * as? gives null instead of throwing, and both callers then skip the alarm call.
         */
        private fun alarmManager(context: Context) = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

        private fun reminderIntent(context: Context): PendingIntent {
            val intent = Intent(context, CategoryDayExerciseActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent. FLAG_IMMUTABLE is
            // required when targeting Android 12 or later.
            return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        /** Sets the daily reminder for the next time the chosen hour and minute come round. */
        @JvmStatic
        fun scheduleClock(context: Context) {
            val prefs = prefs(context)
            // Starts from today at the chosen time with seconds and milliseconds zeroed. If that
            // moment is now or already past, it moves one day later, e.g. at 21:00 with 20:00
            // chosen the first alarm is tomorrow at 20:00.
            val next = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, prefs.getInt(KEY_HOUR, DEFAULT_HOUR))
                set(Calendar.MINUTE, prefs.getInt(KEY_MINUTE, 0))
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                if (timeInMillis <= System.currentTimeMillis()) {
                    add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            // After the first time it repeats every INTERVAL_DAY. Since API 19 repeating alarms
            // are inexact, so delivery may drift from the exact minute.
            alarmManager(context)?.setRepeating(AlarmManager.RTC_WAKEUP, next.timeInMillis,
                AlarmManager.INTERVAL_DAY, reminderIntent(context))
        }
    }
}
