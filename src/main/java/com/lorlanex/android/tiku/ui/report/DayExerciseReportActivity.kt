package com.lorlanex.android.tiku.ui.report

import android.content.Context
import android.content.Intent
import com.lorlanex.android.tiku.data.homework.ExerciseReportModel

/**
 * The report of a daily exercise (record type 1): the exercise report with the clock-in day count.
 * With showShare the share poster opens as soon as the report has loaded.
 */
class DayExerciseReportActivity : ExerciseReportActivityV2() {

    companion object {
        private const val EXTRA_DAYS_COUNT = "extra_days_count"
        private const val EXTRA_SHOW_SHARE = "extra_show_share"
        private const val EXTRA_FROM_HISTORY = "extra_from_history"

        /**
         * [daysCount] is the clock-in day count of this exercise; [updateTime] the time of the
         * answer; [fromHistory] is kept with the report's extras.
         */
        @JvmStatic
        fun start(
            context: Context, homeWorkId: String, userAnswerId: String, categoryId: Int,
            daysCount: Int, updateTime: Long = System.currentTimeMillis(),
            showShare: Boolean = false, fromHistory: Boolean = false
        ) {
            val intent = Intent(context, DayExerciseReportActivity::class.java)
            intent.putExtra("extra_homework_id", homeWorkId)
            intent.putExtra("extra_user_answer_id", userAnswerId)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_record_type", 1)
            intent.putExtra("updateTime", updateTime)
            intent.putExtra(EXTRA_DAYS_COUNT, daysCount)
            intent.putExtra(EXTRA_SHOW_SHARE, showShare)
            intent.putExtra(EXTRA_FROM_HISTORY, fromHistory)
            context.startActivity(intent)
        }
    }

    var daysCount: Int = 0
        private set
    private var showShare = false

    override fun readIntentExtras(intent: Intent) {
        super.readIntentExtras(intent)
        daysCount = intent.getIntExtra(EXTRA_DAYS_COUNT, 0)
        showShare = intent.getBooleanExtra(EXTRA_SHOW_SHARE, false)
    }

    override fun onReportLoaded(exerciseReportModel: ExerciseReportModel) {
        super.onReportLoaded(exerciseReportModel)
        if (showShare) {
            // Only once: a reload of the report does not open the poster again.
            showShare = false
            showShareImagePopup()
        }
    }
}
