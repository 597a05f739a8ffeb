/*
 * Shows a preview of a clock-in widget. It reads the clock-in JSON cached in SpStorage, parses it
 * with Gson into HomeClockInModel, and sets the streak count and today's status. It then fills a
 * five-day strip of weekday labels and icons from that same parsed model. Each day is marked as
 * today, a locked future day, or a past day, and a past day shows whether it has a clock-in entry.
 */
package com.lorlanex.android.tiku.ui.personal

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import app.ui.binding.PersonWidgetBinding

import com.android.tiku.fireman.R
import com.google.gson.Gson
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker
import com.lorlanex.android.tiku.ui.home.index.model.HomeClockInModel

import java.text.SimpleDateFormat
import java.util.Calendar

@StabilityInferred(parameters = 0)
class PersonWidgetActivity : AppBaseActivity() {

    private lateinit var binding: PersonWidgetBinding

    companion object {
        /**
         * A bare intent is enough, because everything the screen shows comes from stored data
         * rather than extras.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonWidgetActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PersonWidgetBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtil.setLightStatusBar(this, true)
        binding.calendarLayout.widgetName.visibility = View.GONE
        initView()
    }

    private fun initView() {

        // Only the MBA variant swaps these two backgrounds; other variants keep the images set in
        // the layout.
        if (AppVariantChecker.isMbaApp(this)) {
            binding.ivBg3.setImageResource(R.mipmap.activity_person_widget_mba_bg3)
            binding.ivBg4.setImageResource(R.mipmap.activity_person_widget_mba_bg4)
        }

        // Today and every past slot are formatted with this pattern, so a lookup hits only if the
        // map keys use the same yyyy-MM-dd form.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")


        val framewrokWeek = listOf("日", "一", "二", "三", "四")
        val nextWeek = listOf("二", "三", "四", "五", "六")
        val now = Calendar.getInstance()
        // Calendar numbers Sunday as 1 through Saturday as 7, and each slot number curr is
        // compared on that same scale.
        val mCurrentDay = now[Calendar.DAY_OF_WEEK]

        // Stays null when nothing is stored, so every past slot gets the unclocked icon and the
        // day and desc views keep their layout text.
        var dateCounts : HomeClockInModel? = null

        val clockJson = SpStorage.getInstance().clockInJson
        val currDateString = dateFormat.format(now.time)
        if (!TextUtils.isEmpty(clockJson)) {
             dateCounts = Gson().fromJson(clockJson, HomeClockInModel::class.java)

            // Falls back to 0 when clockInData or its streak value is absent.
            binding.calendarLayout.day.text = "${dateCounts.clockInData?.clockInNoStop ?: 0}"

            // Today counts as clocked in only if today's date string is present as a key in the
            // map.
            if (dateCounts.dateCounts[currDateString] == null) {
                binding.calendarLayout.desc.text = "今日未打卡 0/5"
            }else {
                binding.calendarLayout.desc.text = "已打卡，保持记录！"
            }

        }

        // On Friday (6) or Saturday (7) the strip covers Tuesday to Saturday, and otherwise Sunday
        // to Thursday, so today always falls inside the five slots.
        if (mCurrentDay >= 6) {
            for((index,day) in nextWeek.withIndex()){
                // Slot index 0 to 4 maps to days 3 to 7. On Friday (6), index 1 gives curr 4
                // (Wednesday), which is past, so the date two days back is looked up.
                val curr = index + 3
                // Other days get semi-transparent white text, while today gets opaque white.
                var textColor = Color.parseColor("#aaffffff")
                var resId: Int
                if (curr == mCurrentDay) {
                    resId = R.mipmap.app_widget_day_icon
                    textColor = Color.parseColor("#ffffffff")
                } else if  (curr > mCurrentDay) {
                    resId = R.mipmap.app_widget_lock_day_icon
                } else {
                    val c = Calendar.getInstance()
                    // The offset is negative here, so c moves back from today to the slot's date.
                    c.add(Calendar.DAY_OF_MONTH, curr - mCurrentDay)
                    val date = c.time
                    val currDateString = dateFormat.format(date)

                    if (dateCounts?.dateCounts?.get(currDateString) == null) {
                        resId = R.mipmap.app_widget_unclock_icon
                    } else {
                        resId = R.mipmap.app_widget_clock_icon
                    }
                }

                // The first five children of both rows must be a TextView and an ImageView,
                // matched to slots by index.
                val tvDay = binding.calendarLayout.calendarTitle.getChildAt(index) as TextView
                tvDay.text = day
                tvDay.setTextColor(textColor)

                val ivWeekIcon = binding.calendarLayout.calendarValueLayout.getChildAt(index) as ImageView
                ivWeekIcon.setImageResource(resId)
            }
        }else {
            // Slots map to days 1 to 5. On Wednesday (4), index 1 is Monday (2), so c is moved
            // back two days and that date is looked up.
            for((index,day) in framewrokWeek.withIndex()){
                val curr = index + 1
                var textColor = Color.parseColor("#aaffffff")
                var resId: Int

                if (curr == mCurrentDay) {
                    resId = R.mipmap.app_widget_day_icon
                    textColor = Color.parseColor("#ffffffff")
                } else if  (curr > mCurrentDay) {
                    resId = R.mipmap.app_widget_lock_day_icon
                } else {
                    val c = Calendar.getInstance()
                    c.add(Calendar.DAY_OF_MONTH, curr - mCurrentDay)
                    val date = c.time
                    val currDateString = dateFormat.format(date)

                    if (dateCounts?.dateCounts?.get(currDateString) == null) {
                        resId = R.mipmap.app_widget_unclock_icon
                    } else {
                        resId = R.mipmap.app_widget_clock_icon
                    }
                }

                val tvDay = binding.calendarLayout.calendarTitle.getChildAt(index) as TextView
                tvDay.text = day
                tvDay.setTextColor(textColor)

                val ivWeekIcon = binding.calendarLayout.calendarValueLayout.getChildAt(index) as ImageView
                ivWeekIcon.setImageResource(resId)
            }
        }

    }
}
