/*
 * Pager screen of monthly exam tabs, one MonthlyExamFragment per tab, built from the stored
 * category id and a cutoff time. getPages computes each cutoff from the start of the current month
 * and labels each tab with formatMonthRange. After the 5th of the month only the next month's tab
 * is shown.
 */
package com.lorlanex.android.tiku.ui.monthly

import android.content.Context
import android.content.Intent
import com.lorlanex.android.tiku.common.base.CommonViewpagerActivity
import com.lorlanex.android.tiku.common.ui.viewpager.FragmentPage
import com.lorlanex.android.tiku.storage.sp.SpStorage
import java.text.SimpleDateFormat
import java.util.Calendar

@Deprecated("", ReplaceWith("MonthlyExamActivityV2"))
class MonthlyExamActivity : CommonViewpagerActivity() {
    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
         * the application context.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MonthlyExamActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

    val dateFormat = SimpleDateFormat("MM月dd日")
    /**
     * i is a 1-based month number, and any value above 12 becomes 1: 7 gives "7月1日-7月5日" and 13
     * gives "1月1日-1月5日".
     */
    private fun formatMonthRange(i: Int): String {
        var month = if (i > 12) "1" else i.toString()
        if (month.startsWith("0")) month = month.substring(1, month.length)
        return StringBuffer(month).append("月1日").append("-").append(month).append("月5日")
            .toString()

    }


    override fun getPageTitle(): String {
        return "月月考"
    }

    override fun getPages(): MutableList<FragmentPage> {
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so month + 1 labels the current month and month + 2 the
        // next one.
        val month = now.get(Calendar.MONTH)
        val dayOfMonth = now.get(Calendar.DAY_OF_MONTH)
        now.set(Calendar.DAY_OF_MONTH, 1)
        now.set(Calendar.HOUR_OF_DAY, 0)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        val start = now.get(Calendar.DAY_OF_MONTH)
        // The 1st at 00:00:00 plus five days is the start of the 6th of the current month.
        val endTime = now.timeInMillis + 5 * 24 * 60 * 60 * 1000L
        val end = now.getActualMaximum(Calendar.DAY_OF_MONTH)
        // !! throws NullPointerException when no category id is stored.
        val id = SpStorage.getInstance().getCategoryId(this)!!
        val pages = mutableListOf<FragmentPage>()
        val page1 = FragmentPage(
            MonthlyExamFragment.newInstance(
                id.toInt(),
                endTime
            ), formatMonthRange(month + 1)
        )
        // Adding the current month's length to endTime lands on the 6th of the next month; in a
        // 31-day month it is 31 days after the first cutoff.
        val page2 = FragmentPage(
            MonthlyExamFragment.newInstance(
                id.toInt(),
                end * (24 * 60 * 60 * 1000L) + endTime
            ), formatMonthRange(month + 2)
        )


        // On days 1 to 5 both the current and next month are shown; from the 6th only the next
        // month remains.
        if (dayOfMonth > 5)
            pages.add(page2)
        else {
            pages.add(page1)
            pages.add(page2)
        }
        return pages
    }
}
