/*
 * Builds the weekly-test screen as one or two view-pager pages, each a WeeklyTestFragment for the
 * stored category with a deadline and a date-range tab title. The deadline is this week's Sunday
 * at 23:59:59, and next week's page is added only from Friday through Sunday.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import android.content.Context
import android.content.Intent
import com.lorlanex.android.tiku.common.base.CommonViewpagerActivity
import com.lorlanex.android.tiku.common.ui.viewpager.FragmentPage
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.yy.android.educommon.log.Logger
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class WeeklyTestActivity : CommonViewpagerActivity() {

    /**
     * Month and day are both zero-padded, but formatDateRange strips only a leading month zero, so
     * 03月05日 shows as 3月05日.
     */
    val dateFormat = SimpleDateFormat("MM月dd日")

    override fun getPageTitle(): String = "周周测详情"
    private fun formatDateRange(endTime: Long): String {
        // Two days before the deadline, so a Sunday deadline gives a title running from Friday's
        // date to Sunday's date.
        val begin = endTime - 2 * 24 * 60 * 60 * 1000
        var beginText = dateFormat.format(begin)
        var endText = dateFormat.format(endTime)
        if (beginText.startsWith("0")) beginText = beginText.substring(1)
        if (endText.startsWith("0")) endText = endText.substring(1)
        return StringBuffer(beginText).append("-").append(endText).toString()
    }

    override fun getPages(): List<FragmentPage> {
        val list = ArrayList<FragmentPage>()
        val today = Calendar.getInstance()
        val year = today.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH)
        val dayOfWeek = today.get(Calendar.DAY_OF_WEEK)
        val day = today.get(Calendar.DAY_OF_MONTH)
        var endTime = 0L
        // 截止时间为本周日 23:59:59
        when (dayOfWeek) {
            Calendar.SUNDAY -> {
                today.set(Calendar.HOUR_OF_DAY, 23)
                today.set(Calendar.MINUTE, 59)
                today.set(Calendar.SECOND, 59)
                endTime = today.timeInMillis
            }
            Calendar.SATURDAY -> {
                today.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
                today.set(Calendar.HOUR_OF_DAY, 23)
                today.set(Calendar.MINUTE, 59)
                today.set(Calendar.SECOND, 59)
                // Saturday night plus one day reaches Sunday night.
                endTime = today.timeInMillis + 24 * 60 * 60 * 1000
            }
            else -> {
                // Monday to Thursday moves to Friday of this week and then adds two days to reach
                // Sunday; on a Wednesday, for example, the deadline becomes Friday 23:59:59 plus
                // 48 hours.
                today.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
                today.set(Calendar.HOUR_OF_DAY, 23)
                today.set(Calendar.MINUTE, 59)
                today.set(Calendar.SECOND, 59)
                endTime = today.timeInMillis + 2 * 24 * 60 * 60 * 1000
            }
        }
        Logger.info(this, "keepon getFragmentPageList dayOfWeek=$dayOfWeek endTime=$endTime")
        val category = SpStorage.getInstance().getCategoryId(this)
        // The category is stored as a string, and a non-numeric value makes parseInt throw.
        val fragment = WeeklyTestFragment.newInstance(Integer.parseInt(category), endTime)
        val page = FragmentPage(fragment, formatDateRange(endTime))
        val nextEndTime = endTime + 7 * 24 * 60 * 60 * 1000
        val nextFragment = WeeklyTestFragment.newInstance(Integer.parseInt(category), nextEndTime)
        val nextPage = FragmentPage(nextFragment, formatDateRange(nextEndTime))
        // True only when now falls in the three days before the deadline, that is from just after
        // Thursday 23:59:59 until Sunday 23:59:59; at other times only the current week is shown.
        if (endTime > System.currentTimeMillis() && System.currentTimeMillis() > endTime - (THREE_DAYS_MS)) {
            list.add(page)
            list.add(nextPage)
        } else {
            list.add(page)
        }
        return list
    }

    companion object {
        const val THREE_DAYS_MS = (3 * 24 * 60 * 60 * 1000).toLong()

        @JvmStatic
        fun start(context: Context) {
            val i = Intent(context, WeeklyTestActivity::class.java)
            // Needed when the context passed in is not an Activity.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(i)
        }
    }
}
