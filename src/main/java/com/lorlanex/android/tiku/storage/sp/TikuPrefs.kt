/*
 * Wraps one private SharedPreferences file, "tiku_pref", in a stateless object whose functions
 * open the file through getPrefs and read or write a few keys in it. Writes go through the
 * core-ktx edit extension, which uses apply() unless commit is true; no call here passes true.
 * Many features pair a mark function that stores the current time with an is...Due check that
 * compares that time with now, often through DateUtils2.isSameDay, so the mark must be called
 * after a dialog is shown for the check to limit it. Day-scoped keys embed the local date as
 * yyyy-MM-dd, so they start fresh each day. The one-line functions near the end delegate to
 * earlier ones and share their keys.
 */
package com.lorlanex.android.tiku.storage.sp

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.lorlanex.android.platform.utils.DateUtils2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale

object TikuPrefs {

    /**
     * Looks the file up on every call instead of holding a reference, so the object keeps no
     * Context between calls.
     */
    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences("tiku_pref", Context.MODE_PRIVATE)
    }

    fun setAutoSwitch(context: Context, value: Boolean) {
        getPrefs(context).edit {
            putBoolean("key_is_auto_switch", value)
        }
    }

    fun isAutoSwitchOn(context: Context): Boolean {
        // Defaults to true, so auto switch counts as on until it is set to false.
        return getPrefs(context).getBoolean("key_is_auto_switch", true)
    }

    fun setLastSensorWindowPopupTime(context: Context, time: Long) {
        getPrefs(context).edit {
            putLong("key_last_sensor_window_popup_time", time)
        }
    }

    fun getSensorWindowPopupTime(context: Context): Long {
        // Returns 0 when no time was stored; getLastPopupShowTime reads this same key.
        return getPrefs(context).getLong("key_last_sensor_window_popup_time", 0)
    }

    fun setPopupCountToday(context: Context, count: Int) {
        // The key carries today's local date, so on a new day the read hits a key never written
        // and the count starts again at 0; keys of past days are left in the file.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        getPrefs(context).edit {
            putInt("key_popup_count_$today", count)
        }
    }

    fun getPopupCountToday(context: Context): Int {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        return getPrefs(context).getInt("key_popup_count_$today", 0)
    }

    fun incrementPopupCountToday(context: Context) {
        // Example: a stored count of 2 for today becomes 3; on the first call of a day the read
        // gives 0 and 1 is stored.
        setPopupCountToday(context, getPopupCountToday(context) + 1)
    }

    fun setRecitation(context: Context, value: Boolean) {
        getPrefs(context).edit {
            putBoolean("key_is_recitation", value)
        }
    }

    fun isRecitation(context: Context): Boolean {
        return getPrefs(context).getBoolean("key_is_recitation", false)
    }

    fun setShowAnswer(context: Context, value: Boolean) {
        getPrefs(context).edit {
            putBoolean("key_is_show_answer", value)
        }
    }

    fun isShowAnswer(context: Context): Boolean {
        return getPrefs(context).getBoolean("key_is_show_answer", false)
    }

    fun setOpenRecommend(context: Context, value: Boolean) {
        getPrefs(context).edit { putBoolean("key_open_recommend", value) }
    }

    fun isOpenRecommend(context: Context): Boolean {
        // Recommendation is on by default, unlike recitation and show answer above, which default
        // to false.
        return getPrefs(context).getBoolean("key_open_recommend", true)
    }

    fun setWechatSaleShownAfterRegister(context: Context, value: Boolean) {
        getPrefs(context).edit {
            putBoolean("key_has_show_wechat_sale_after_register", value)
        }
    }

    fun hasWechatSaleShownAfterRegister(context: Context): Boolean {
        return getPrefs(context).getBoolean(
            "key_has_show_wechat_sale_after_register",
            false
        )
    }

    @JvmStatic
    fun setAppEvaluateDialogTime(context: Context, time: Long) {
        getPrefs(context).edit {
            putLong("key_app_evaluate_dialog_time", time)
        }
    }

    @JvmStatic
    fun getAppEvaluateDialogTime(context: Context): Long {
        // A stored 0 means no evaluate dialog was marked; isEvaluateDialogDue then measures the
        // 90-day gap from 0, which is always met.
        return getPrefs(context).getLong(
            "key_app_evaluate_dialog_time",
            0
        )
    }

    /**
     * Adds one finish time, as a decimal millisecond string, to the set that isEvaluateDialogDue
     * prunes and counts; an equal timestamp added twice is kept once. Old entries are removed only
     * when isEvaluateDialogDue runs.
     */
    @JvmStatic
    fun addHomeworkAnswerTime(context: Context, endTimeMs: Long) {
        // 复制一份：直接修改 getStringSet 返回的集合不会被持久化
        val set =
            getPrefs(context).getStringSet("key_homework_answer_time", LinkedHashSet())
                ?.let { LinkedHashSet(it) }
        set?.add(endTimeMs.toString())
        getPrefs(context).edit {
            putStringSet("key_homework_answer_time", set)
        }
    }

    @JvmStatic
    fun getHomeworkAnswerTimes(context: Context): MutableSet<String>? {
        // Returns the set as getStringSet gives it, without a copy; changing it has the same
        // problem the copy comments above describe, so copy it first as addHomeworkAnswerTime
        // does.
        return getPrefs(context).getStringSet("key_homework_answer_time", LinkedHashSet())
    }

    /**
     * Counts finish times within the last seven days, drops older ones and saves the pruned set,
     * so each call also writes to the file.
     */
    @JvmStatic
    fun isEvaluateDialogDue(context: Context): Boolean {
        val lastShowTime = getAppEvaluateDialogTime(context)
        // 复制一份：直接修改 getStringSet 返回的集合不会被持久化
        val set =
            getPrefs(context).getStringSet("key_homework_answer_time", LinkedHashSet())
                ?.let { LinkedHashSet(it) }
        val iterator = set?.iterator()
        val now = System.currentTimeMillis()
        var counter = 0
        while (iterator?.hasNext() == true) {
            // 7 * 3600 * 24 * 1000 is 604,800,000 ms, small enough for Int. Example: entries 1, 3
            // and 8 days old give counter 2, and the 8-day one is removed through the iterator of
            // the copy. toLong parses only the numeric strings addHomeworkAnswerTime writes.
            val next = iterator.next()
            // 判断是否在过近七天内
            if (now - next.toLong() < 7 * 3600 * 24 * 1000) {
                counter++
            } else {
                iterator.remove()
            }
        }
        // Writes the set back even when nothing was removed.
        getPrefs(context).edit {
            putStringSet("key_homework_answer_time", set)
        }
        // 条件1.过近7天内完成3套作业(或试卷)； 2.距离上次弹框 > 90 天
        return if (counter >= 3) {
            // The L suffix keeps this product in Long: 90 days is 7,776,000,000 ms, above Int's
            // maximum. Example: three finishes this week and a last show 100 days ago give true; a
            // last show 80 days ago gives false.
            now - lastShowTime > 90 * 24 * 60 * 60 * 1000L
        } else false
    }

    @JvmStatic
    fun markReportBackDialogTime(context: Context) {
        getPrefs(context).edit {
            putLong("key_report_back_dialog_show_time", System.currentTimeMillis())
        }
    }

    @JvmStatic
    fun isReportBackDialogDue(context: Context): Boolean {
        val time = getPrefs(context).getLong("key_report_back_dialog_show_time", 0)
        // Due on any day other than that of the last mark, as DateUtils2.isSameDay judges it; the
        // default 0 is passed to it as is.
        return !DateUtils2.isSameDay(System.currentTimeMillis(), time)
    }

    @JvmStatic
    fun setShowAnalysisFinishDialog(context: Context, value: Boolean) {
        getPrefs(context).edit {
            putBoolean("key_show_analysis_finish_dialog", value)
        }
    }

    @JvmStatic
    fun isShowAnalysisFinishDialogEnabled(context: Context): Boolean {
        // Enabled by default; this flag is separate from the day-based time that
        // isAnalysisFinishDialogDue checks.
        return getPrefs(context).getBoolean("key_show_analysis_finish_dialog", true)
    }

    @JvmStatic
    fun markShowAnalysisFinishDialogTime(context: Context) {
        getPrefs(context).edit {
            putLong("key_show_analysis_finish_dialog_time", System.currentTimeMillis())
        }
    }

    @JvmStatic
    fun isAnalysisFinishDialogDue(context: Context): Boolean {
        val autoShowTime = getPrefs(context)
            .getLong("key_show_analysis_finish_dialog_time", 0)
        val today = System.currentTimeMillis()
        return !DateUtils2.isSameDay(today, autoShowTime)
    }

    @JvmStatic
    fun markOpenEquityCardDialogTime(context: Context) {
        getPrefs(context).edit {
            putLong("key_open_equity_card_dialog_time", System.currentTimeMillis())
        }
    }

    @JvmStatic
    fun isOpenEquityCardDialogDue(context: Context): Boolean {
        val time =
            getPrefs(context).getLong("key_open_equity_card_dialog_time", 0)
        // A stored 0 means never marked and returns true without calling DateUtils2.isSameDay.
        return time == 0L || !DateUtils2.isSameDay(
            System.currentTimeMillis(),
            time
        )
    }

    @JvmStatic
    fun shouldShowGuideLine(context: Context): Boolean {
        val globalTime = getPrefs(context).getLong("key_guide_line_first_show_time", 0)
        var shouldShow = true
        // The first call only records now and returns true; the time is never overwritten, so the
        // seven-day window runs from that first call.
        if (globalTime == 0L) {
            getPrefs(context).edit {
                putLong("key_guide_line_first_show_time", System.currentTimeMillis())
            }
        } else {
            // 首次显示后7天内都会显示引导
            if (System.currentTimeMillis() - globalTime >= 7 * 3600 * 24 * 1000L) {
                // Example: first shown at T; a call at T plus 6 days still returns true, and at
                // exactly T plus 7 days the >= makes it false.
                shouldShow = false
            }
        }
        return shouldShow
    }

    @JvmStatic
    fun is3rdAdSwitchOn(context: Context): Boolean {
        return getPrefs(context)
            .getBoolean("key_3rd_ad_switch", true)
    }

    @JvmStatic
    fun set3rdAdSwitch(context: Context, value: Boolean) {
        getPrefs(context).edit {
            putBoolean("key_3rd_ad_switch", value)
        }
    }

    @JvmStatic
    fun isOpenFreePrivilegeCardDialogDue(context: Context): Boolean {
        val time =
            getPrefs(context).getLong("key_open_free_privilege_card_dialog_time", 0)
        return !DateUtils2.isSameDay(System.currentTimeMillis(), time)
    }

    @JvmStatic
    fun markOpenFreePrivilegeCardDialogTime(context: Context) {
        // commit = false is the edit default, so this writes with apply() like the calls that omit
        // it.
        getPrefs(context).edit(commit = false) {
            putLong(
                "key_open_free_privilege_card_dialog_time",
                System.currentTimeMillis()
            )
        }
    }

    @JvmStatic
    fun markSceneDate(context: Context, scene: String) {
        // Stores a date string, not a timestamp, under the scene text used as the raw key, so a
        // scene must not equal one of the fixed keys in this file.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        getPrefs(context).edit(commit = false) {
            putString(
                scene,
                sdf.format(
                    Date(
                        System.currentTimeMillis()
                    )
                )
            )
        }
    }

    /**
     * Returns true when nothing or an empty string is stored for the scene. Otherwise the stored
     * yyyy-MM-dd text is parsed to local midnight of that day and compared with now, so a mark
     * made today gives false and one from an earlier day gives true; text that does not match the
     * pattern makes parse throw the declared ParseException.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun isSceneDateStale(context: Context, scene: String): Boolean {
        var result = true
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val sp = getPrefs(context)
        val sceneDateStr = sp.getString(scene, null)
        if (!sceneDateStr.isNullOrEmpty()) {
            val currentTime = System.currentTimeMillis()
            val sceneTime = sdf.parse(sceneDateStr)?.time ?: 0L

            if (DateUtils2.isSameDay(currentTime, sceneTime)) {
                result = false
            }
        }
        return result
    }

    /**
     * Stores under key_mock_exam_last_time; getDraleLorLastTime reads it and markDraleLorOpened
     * delegates here.
     */
    @JvmStatic
    fun markDraleLorTime(context: Context) {
        getPrefs(context).edit(commit = false) {
            putLong(
                "key_mock_exam_last_time",
                System.currentTimeMillis()
            )
        }
    }

    /**
     * markSpecialPaperOpened delegates here, so both write key_weekly_test_last_time.
     */
    @JvmStatic
    fun markWeeklyTestTime(context: Context) {
        getPrefs(context).edit(commit = false) {
            putLong(
                "key_weekly_test_last_time",
                System.currentTimeMillis()
            )
        }
    }

    @JvmStatic
    fun getWeeklyTestLastTime(context: Context): Long {
        return getPrefs(context)
            .getLong("key_weekly_test_last_time", 0)
    }

    @JvmStatic
    fun getDraleLorLastTime(context: Context): Long {
        return getPrefs(context)
            .getLong("key_mock_exam_last_time", 0)
    }

    /**
     * Writes key_chapter_exercise_last_time; markWelsaNexEntered delegates here and
     * getWelsaNexLastTime reads it back.
     */
    @JvmStatic
    fun markWelsaNexTime(context: Context) {
        getPrefs(context).edit(commit = false) {
            putLong(
                "key_chapter_exercise_last_time",
                System.currentTimeMillis()
            )
        }
    }

    @JvmStatic
    fun getWelsaNexLastTime(context: Context): Long {
        return getPrefs(context)
            .getLong("key_chapter_exercise_last_time", 0)
    }

    /**
     * markDayExerciseEntered delegates here; getDayExerciseLastTime returns 0 until this runs
     * once.
     */
    @JvmStatic
    fun markDayExerciseTime(context: Context) {
        getPrefs(context).edit(commit = false) {
            putLong(
                "key_day_exercise_last_time",
                System.currentTimeMillis()
            )
        }
    }

    @JvmStatic
    fun getDayExerciseLastTime(context: Context): Long {
        return getPrefs(context)
            .getLong("key_day_exercise_last_time", 0)
    }

    fun markAutoRefreshTime(context: Context) {
        getPrefs(context).edit { putLong("key_auto_refresh_time", System.currentTimeMillis()) }
    }

    fun isAutoRefreshDue(context: Context): Boolean {
        val time = getPrefs(context).getLong("key_auto_refresh_time", 0)
        // 0 means never refreshed and counts as due; otherwise it is due once the day has changed
        // since markAutoRefreshTime.
        return time == 0L || !DateUtils2.isSameDay(System.currentTimeMillis(), time)
    }

    fun isWelsaNexHelpShown(context: Context): Boolean {
        // Set once by markWelsaNexHelpShown and never cleared in this file, unlike the per-day
        // closed flag below.
        return getPrefs(context).getBoolean("key_category_chapter_exercise_help", false)
    }

    fun markWelsaNexHelpShown(context: Context) {
        getPrefs(context).edit { putBoolean("key_category_chapter_exercise_help", true) }
    }

    fun isWelsaNexHelpClosedToday(context: Context): Boolean {
        // Same dated-key scheme as the popup count: a close marked today is not seen tomorrow,
        // because the key then carries another date.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
            Date()
        )
        return getPrefs(context).getBoolean(
            "key_category_chapter_exercise_help_close_$today",
            false
        )
    }

    fun markWelsaNexHelpClosedToday(context: Context) {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
            Date()
        )
        getPrefs(context).edit {
            putBoolean(
                "key_category_chapter_exercise_help_close_$today",
                true
            )
        }
    }

    @JvmStatic
    fun setWeeklyTestOpenStatus(
        context: Context,
        unitId : Int,
        openStatus: Int
    ) {
        // Each unit id has its own key; an id never set reads 0 in getWeeklyTestOpenStatus.
        getPrefs(context).edit(commit = false) {
            putInt(
                "key_weekly_test_open_status_$unitId",
                openStatus
            )
        }
    }

    @JvmStatic
    fun getWeeklyTestOpenStatus(
        context: Context, unitId : Int
    ): Int {
        return getPrefs(context).getInt(
            "key_weekly_test_open_status_$unitId",
            0
        )
    }

    @JvmStatic
    fun setDraleLorOpenStatus(
        context: Context,
        scheduleId : Int,
        openStatus: Int
    ) {
        // Same per-id scheme as the weekly test status, keyed by schedule id and defaulting to 0
        // on read.
        getPrefs(context).edit(commit = false) {
            putInt(
                "key_mock_exam_open_status_$scheduleId",
                openStatus
            )
        }
    }

    @JvmStatic
    fun getDraleLorOpenStatus(
        context: Context, scheduleId : Int
    ): Int {
        return getPrefs(context).getInt(
            "key_mock_exam_open_status_$scheduleId",
            0
        )
    }

    /**
     * solution添加信息到小红书开关设置，默认关闭
     */
    @JvmStatic
    fun isSolutionXhsShareEnabled(context: Context): Boolean {
        return getPrefs(context).getBoolean("key_solution_xhs_share_switch", false)
    }

    /**
     * solution添加信息到小红书开关设置，默认关闭
     */
    @JvmStatic
    fun setSolutionXhsShareSwitch(context: Context, value: Boolean) {
        getPrefs(context).edit {
            putBoolean("key_solution_xhs_share_switch", value)
        }
    }

    /**
     * 设置是否启用个性化广告
     * true：启用个性化广告
     * false：关闭个性化广告
     */
    @JvmStatic
    fun setPersonalizedAdSwitch(context: Context, value: Boolean) {
        getPrefs(context).edit {
            putBoolean("key_personalized_ad_switch", value)
        }
    }

    /**
     * 获取是否启用个性化广告开关状态
     * @return true：启用个性化广告（默认），false：关闭个性化广告
     */
    @JvmStatic
    fun isPersonalizedAdSwitchOn(context: Context): Boolean {
        return getPrefs(context)
            .getBoolean("key_personalized_ad_switch", true)
    }

    @JvmStatic
    fun isBeiziAdEnabled(context: Context): Boolean {
        // Third-party splash ads stay off unless switched on.
        return getPrefs(context).getBoolean("key_beizi_ad_enabled", false)
    }

    /** Time of the last campaign popup; 0 when none was shown. */
    fun getLastPopupShowTime(context: Context): Long = getSensorWindowPopupTime(context)

    /**
     * Writes key_last_sensor_window_popup_time, so this and setLastSensorWindowPopupTime overwrite
     * each other's value.
     */
    fun setLastPopupShowTime(context: Context, time: Long) = setLastSensorWindowPopupTime(context, time)

    /** How many campaign popups were shown in all. */
    fun getPopupShowCount(context: Context): Int {
        // A running total under one key, not reset by day, unlike the dated keys of
        // getPopupCountToday.
        return getPrefs(context).getInt("key_popup_show_count", 0)
    }

    fun increasePopupShowCount(context: Context) {
        getPrefs(context).edit {
            // The count is read before the edit is applied; example: a stored 4 becomes 5.
            putInt("key_popup_show_count", getPopupShowCount(context) + 1)
        }
    }

    /**
     * Alias that writes the same key as markWelsaNexTime.
     */
    @JvmStatic
    fun markWelsaNexEntered(context: Context) = markWelsaNexTime(context)

    @JvmStatic
    fun markDayExerciseEntered(context: Context) = markDayExerciseTime(context)

    @JvmStatic
    fun markDraleLorOpened(context: Context) = markDraleLorTime(context)

    /** The weekly-test paper (paper type 10) was opened. */
    @JvmStatic
    fun markSpecialPaperOpened(context: Context) = markWeeklyTestTime(context)

    /**
     * Alias of setDraleLorOpenStatus, writing the same per-schedule key.
     */
    fun setDraleLorStatus(context: Context, scheduleId: Int, openStatus: Int) =
        setDraleLorOpenStatus(context, scheduleId, openStatus)

    /**
     * Alias of setWeeklyTestOpenStatus, writing the same per-unit key.
     */
    fun setWeeklyTestStatus(context: Context, unitId: Int, openStatus: Int) =
        setWeeklyTestOpenStatus(context, unitId, openStatus)
}
