/*
 * Shows the daily exercise dialog at most once per day. A stored timestamp of the last showing
 * decides between skipping and showing. Showing records the current time, wires the dialog's click
 * to open the category exercise screen and reschedules the clock if it is enabled. Dismissal
 * triggers the next task.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import android.view.View
import com.lorlanex.android.platform.utils.DateUtils2
import com.lorlanex.android.task.Task
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.dayexercise.CategoryDayExerciseActivity
import com.lorlanex.android.tiku.ui.dayexercise.DayExerciseClockSettingActivity
import com.lorlanex.android.tiku.ui.dayexercise.DayExerciseDialog
import kotlinx.coroutines.CoroutineScope

class DayExerciseTask(context: Context, private val taskPriority: Int) : Task(context) {

    override fun getPriority(): Int {
        return taskPriority
    }

    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        // The stored value is the time in milliseconds of the last showing; zero means it has
        // never been shown.
        val typePracticeId = SpStorage.getInstance().getDayExerciseShowTime()
        val todayFirst = DateUtils2.isToday(typePracticeId)
        // Already shown today: skip the dialog
        if (typePracticeId != 0L && todayFirst) {
            resumeContinuationSafely();
        } else {
            // The timestamp is written before the dialog appears, so a second run on the same day
            // takes the skip branch even if this dialog is still open.
            SpStorage.getInstance().setDayExerciseShowTime(System.currentTimeMillis())

            val dialog = DayExerciseDialog(getContext())
            dialog.setClickListener { v: View ->
                CategoryDayExerciseActivity.start(getContext())
            }

            if (DayExerciseClockSettingActivity.isClockEnabled(getContext())) {
                DayExerciseClockSettingActivity.scheduleClock(getContext())
            }

            // This path waits for dismissal and calls trigNextTask, while the skip path resumes
            // immediately.
            dialog.setOnDismissListener {
                trigNextTask()
            }

            dialog.show()
        }
    }
}
