/*
 * Draws a home-screen widget with the app name, a streak-day count, a prompt line and a five-day
 * strip of check-in icons, all read from the clock-in JSON kept in SpStorage. Android calls
 * onUpdate for the ids it asks about. The worker scheduled in onEnabled calls
 * refreshCalendarWidget every six hours for all ids of this provider. Both routes end in
 * updateAppWidget, which builds a fresh RemoteViews through updateView and pushes it. onDisabled
 * cancels the worker by the same unique name that onEnabled used, so the two strings must stay
 * equal.
 */
package com.lorlanex.android.tiku.widgets

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.android.tiku.fireman.R
import com.google.gson.Gson
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.dayexercise.CategoryDayExerciseActivity
import com.lorlanex.android.tiku.ui.home.index.model.HomeClockInModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Implementation of App Widget functionality.
 */
class CalendarAppWidget : AppWidgetProvider() {

    /**
     * Opens the system prompt to exempt this app from battery optimizations, but only on API 23
     * and above and only when the app is not already exempt. FLAG_ACTIVITY_NEW_TASK lets the start
     * work from a context that is not an activity.
     */
    private fun requestIgnoreBatteryOptimizations(context: Context) {
        val pm: PowerManager =
                context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName: String = context.packageName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !pm.isIgnoringBatteryOptimizations(packageName)) {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:$packageName")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Runs when the last instance of this widget is removed. Cancelling the unique work stops the
     * periodic refresh.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        WorkManager.getInstance(context)
            .cancelUniqueWork("CalendarWidgetRefresh")
    }


    /**
     * Runs when the first instance is added. The work repeats every 6 hours, with a 15-minute flex
     * window at the end of each period. REPLACE swaps out any refresh already queued under the
     * same name, so enabling again never stacks two schedules.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        val workRequest = PeriodicWorkRequest.Builder(
            CalendarWidgetRefreshWorker::class.java, 6, TimeUnit.HOURS,
            15, TimeUnit.MINUTES
        )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .setRequiresCharging(false)
                    .build()
            ).build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "CalendarWidgetRefresh",
            ExistingPeriodicWorkPolicy.REPLACE,
            workRequest
        )
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each requested id gets its own rebuilt view, and an empty array updates nothing.
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    companion object {
        private fun updateView(context: Context, views: RemoteViews) {
            val appName = context.getString(R.string.tiku_app_name)
            views.setTextViewText(R.id.tv_widget_name, appName)
            val mainIntent = Intent(context, CategoryDayExerciseActivity::class.java)
            mainIntent.putExtra("is_widget", true);
            // 启动栈操作数据
            val taskStackBuilder = TaskStackBuilder.create(context)
            // addNextIntentWithParentStack puts the activity's declared parent stack under it, so
            // Back from the screen opened by the widget leads into the app.
            taskStackBuilder.addNextIntentWithParentStack(mainIntent)
            // Request code 1001 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes
            // its extras on each update. FLAG_IMMUTABLE keeps the receiver from changing it.
            views.setOnClickPendingIntent(
                R.id.layout_context, taskStackBuilder.getPendingIntent(
                    1001,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            // Dates are keyed as yyyy-MM-dd, the same form used to look up dateCounts for today
            // and for past days.
            val format = SimpleDateFormat("yyyy-MM-dd")
            val weekPlainList: List<String> = listOf("日", "一", "二", "三", "四")
            val weekList: List<String> = listOf("二", "三", "四", "五", "六")
            val calendar = Calendar.getInstance()
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and it picks which five-day
            // window is drawn below.
            val day = calendar.get(Calendar.DAY_OF_WEEK)
            val tvHeaderList: List<Int> = listOf(
                R.id.tv_calendar_header1,
                R.id.tv_calendar_header2,
                R.id.tv_calendar_header3,
                R.id.tv_calendar_header4,
                R.id.tv_calendar_header5
            )
            val tvValueList: List<Int> = listOf(
                R.id.tv_calendar_value1,
                R.id.tv_calendar_value2,
                R.id.tv_calendar_value3,
                R.id.tv_calendar_value4,
                R.id.tv_calendar_value5
            )

            // Stays null when no clock-in JSON is stored. The day count and prompt then keep their
            // layout defaults, and every past day shows the unclocked icon.
            var result: HomeClockInModel? = null
            val json = SpStorage.getInstance().clockInInfo
            val currentDate = format.format(calendar.time)

            if (!TextUtils.isEmpty(json)) {
                result = Gson().fromJson(json, HomeClockInModel::class.java)
                val data = result.clockInData
                // A missing clockInData shows a streak of 0.
                val days = if (data == null) {
                    "0"
                } else {
                    data.days.toString()
                }
                views.setTextViewText(R.id.tv_day, days)
                // An entry for today's date means the user has already practiced today.
                val current = result.dateCounts[currentDate]

                val hasDo = listOf<String>(
                    "今天还没打打卡，开始做题",
                    "开始今日做题",
                    "即将清零！你完全不学是吗？",
                    "坚持！再练几道题吧",
                    "打卡记录要断了"
                );
                val noDo = listOf<String>(
                    "继续学！不要停！",
                    "很好！保持记录！",
                    "每天做题，进步看得见",
                    "新纪录拿下！PASSION！",
                    "努力换成绩！继续加油！"
                )
                // Both lists hold five lines, so an index drawn from noDo's range is also valid
                // for hasDo. For example, random 3 picks the fourth line of whichever list
                // applies.
                val random = (0..noDo.size - 1).random()
                // With no entry for today the hasDo list is used, and with an entry the noDo list
                // is used.
                if (current == null) {
                    // 空状态
                    views.setTextViewText(R.id.tv_desc, hasDo.get(random))
                } else {
                    // 有行为
                    views.setTextViewText(R.id.tv_desc, noDo.get(random))
                }
            }




            // Sunday to Thursday (day 1–5) show the Sunday-to-Thursday labels, so slot index maps
            // to day index+1. For example, on Tuesday (day 3) slot 2 is today, slots 3–4 are
            // locked, and slots 0–1 are checked against the dates 2 and 1 days back.
            if (day < 6) {
                weekPlainList.mapIndexed { index, value ->
                    var textColor = Color.parseColor("#aaffffff")
                    var icon: Int
                    when {
                        index + 1 == day -> {
                            textColor = Color.parseColor("#ffffffff")
                            icon = R.mipmap.app_widget_day_icon
                        }
                        // Days later in this week's window get the locked icon and keep the dimmer
                        // text.
                        index + 1 > day -> {
                            icon = R.mipmap.app_widget_lock_day_icon
                        }
                        else -> {
                            // For a past slot, the offset index+1-day is negative. For example,
                            // slot 0 on Wednesday (day 4) gives -3, which is this week's Sunday,
                            // and whether that date is in dateCounts picks the clocked or
                            // unclocked icon.
                            val differCalender = Calendar.getInstance()
                            differCalender.add(Calendar.DATE, (index + 1 - day))
                            val differDate = format.format(differCalender.time)
                            icon = if (result?.dateCounts?.get(differDate) == null) {
                                R.mipmap.app_widget_unclock_icon
                            } else {
                                R.mipmap.app_widget_clock_icon
                            }
                        }
                    }
                    // The header id and value id at the same index make up one column, so both id
                    // lists must stay in the same order and be at least as long as the label list.
                    views.setTextViewText(tvHeaderList.get(index), value)
                    views.setTextColor(tvHeaderList[index], textColor)
                    views.setImageViewResource(tvValueList[index], icon)
                }
            } else {
                // Friday and Saturday (day 6–7) show the Tuesday-to-Saturday labels, so slot index
                // maps to day index+3. For example, on Friday (day 6) slot 3 is today, slot 4 is
                // locked, and slot 0 is 3 days back.
                weekList.mapIndexed { index, value ->
                    var textColor = Color.parseColor("#aaffffff")
                    var icon: Int
                    when {
                        index + 3 == day -> {
                            textColor = Color.parseColor("#ffffffff")
                            icon = R.mipmap.app_widget_day_icon
                        }
                        index + 3 > day -> {
                            icon = R.mipmap.app_widget_lock_day_icon
                        }
                        else -> {
                            // Same rule as the first branch, with the offset index+3-day. For
                            // example, slot 1 on Saturday gives 4-7 = -3.
                            val differCalender = Calendar.getInstance()
                            differCalender.add(Calendar.DATE, (index + 3 - day))
                            val differDate = format.format(differCalender.time)
                            icon = if (result?.dateCounts?.get(differDate) == null) {
                                R.mipmap.app_widget_unclock_icon
                            } else {
                                R.mipmap.app_widget_clock_icon
                            }
                        }
                    }
                    views.setTextViewText(tvHeaderList.get(index), value)
                    views.setTextColor(tvHeaderList[index], textColor)
                    views.setImageViewResource(tvValueList[index], icon)
                }
            }
        }

        /**
         * Used by the background worker. It asks the manager for every id bound to this provider
         * and redraws each one, and does nothing when no widget is placed.
         */
        fun refreshCalendarWidget(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds =
                    appWidgetManager.getAppWidgetIds(ComponentName(context, CalendarAppWidget::class.java))
            for (appWidgetId in appWidgetIds) {
                updateAppWidget(context, appWidgetManager, appWidgetId)
            }
        }

        internal fun updateAppWidget(
            context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int
        ) {
            // A new RemoteViews is built on each call, so updateView must set every field it owns.
            val views = RemoteViews(context.packageName, R.layout.calendar_widget_layout)
            updateView(context, views)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

}
