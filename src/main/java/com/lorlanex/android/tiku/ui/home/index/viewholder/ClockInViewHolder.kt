/*
 * Binds a home-feed card for daily clock-in practice. bindModel skips work when the new
 * HomeClockInModel serializes to the same JSON as the last one. Otherwise it fills a seven-day
 * check-in strip, a row of random avatars, a done/total count and the action button. The whole
 * card opens CategoryDayExerciseActivity. The action button's listener is chosen on each bind from
 * status: 0 routes through onSignClick to practice, and any other value turns the button into a
 * share entry handled by onShareClick. clockInModel holds the last bound model between binds.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.RandomIndexUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity
import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockHomeworkInfo
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.welsanex.widget.WelsaNexItemListener
import com.lorlanex.android.tiku.ui.dayexercise.CategoryDayExerciseActivity
import com.lorlanex.android.tiku.ui.home.index.model.HomeClockInModel
import com.lorlanex.android.tiku.ui.home.index.response.UserClockInRes
import com.lorlanex.android.tiku.ui.report.DayExerciseReportActivity
import app.ui.binding.DayExerciseItemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * pageSource is passed unchanged to DayExerciseActivity when a practice is started from this card.
 */
class ClockInViewHolder(val binding: DayExerciseItemBinding, private val pageSource: String?) : BaseViewHolder(binding.root) {
    var exerciseWidget: WelsaNexItemListener? = null
    /**
     * Last model applied by bindModel; each new model is compared against it so redundant rebinds
     * return early.
     */
    var clockInModel: HomeClockInModel? = null

    init {
        // Tapping the card outside the action button opens the category list, and the click is
        // reported to analytics after the start call.
        binding.root.setOnClickListener { v ->
            CategoryDayExerciseActivity.start(v.context)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Shows one avatar per finisher up to three, plus a "more" indicator once count reaches 4. For
     * example, count 2 shows two avatars without the indicator, while count 10 shows three avatars
     * with it.
     */
    private fun updateAvatarRow(count: Int) {
        // All three avatars are hidden first so a rebind with a smaller count leaves none of the
        // earlier avatars visible.
        binding.ivAvatar1.visibility = View.GONE
        binding.ivAvatar2.visibility = View.GONE
        binding.ivAvatar3.visibility = View.GONE
        if (count < 4) {
            binding.ivAvatarMore.visibility = View.GONE
        } else {
            binding.ivAvatarMore.visibility = View.VISIBLE
        }
        if (count > 0) {
            val imageViews = arrayOf(binding.ivAvatar1, binding.ivAvatar2, binding.ivAvatar3)
            // Requests min(count, 3) random indexes with 50 as the bound; the loop walks only what
            // is returned, so only that many avatar views are made visible.
            val avatarIndexes = RandomIndexUtils.getRandomIndexes(50, Math.min(count, 3))
            for (i in avatarIndexes.indices) {
                val avatarArray = imageViews[i]
                avatarArray?.visibility = View.VISIBLE
                if (avatarArray != null) {
                    // Each index is shifted by 1 to form the image number, so index 0 loads image
                    // 1.
                    Glide.with(itemView.context).load("http://www.edu-portal.example/images/ai/" + (1 + avatarIndexes[i]) + ".png")
                            .centerCrop().into(avatarArray)
                }
            }
            // The count text's start margin is 20dp when avatars are shown and 15dp when count is 0 or less.
            val layoutParams = binding.tvSignPersonCount.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dpToPx(itemView.context, 20f)
            binding.tvSignPersonCount.layoutParams = layoutParams
        } else {
            val layoutParams = binding.tvSignPersonCount.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dpToPx(itemView.context, 15f)
            binding.tvSignPersonCount.layoutParams = layoutParams
        }
    }

    /**
     * Walks backwards from yesterday so tvDay5 is yesterday and tvDay0 is six days ago;
     * Calendar.add carries across month and year boundaries. Today's label gets a number but no
     * signed/unsigned icon.
     */
    private fun updateCalendar(clockInModel: HomeClockInModel) {
        val tvDays = listOf(binding.tvDay0, binding.tvDay1, binding.tvDay2, binding.tvDay3, binding.tvDay4, binding.tvDay5)
        val now = Calendar.getInstance()
        // 首先设置今天日期
        binding.tvDay6.text = now.get(Calendar.DAY_OF_MONTH).toString()
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        for (i in tvDays.indices.reversed()) {
            // The decrement runs before the read, so the first label written is yesterday rather
            // than today.
            now.add(Calendar.DAY_OF_MONTH, -1)
            tvDays[i].text = now.get(Calendar.DAY_OF_MONTH).toString()
            // The yyyy-MM-dd string is the key into dateCounts; any non-null entry for that date
            // shows the signed icon, and a missing one shows the unsigned icon.
            val todayOfYear = formatter.format(now.time)
            if (clockInModel.dateCounts[todayOfYear] == null) {
                tvDays[i].setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.calendar_ic_unsign, 0, 0)
            } else {
                tvDays[i].setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.calendar_ic_signed, 0, 0)
            }
        }
    }

    override fun bind(data: Any?) {
        if (data is HomeClockInModel) {
            bindModel(data)
        }
    }

    fun bindModel(clockInModel: HomeClockInModel) {
        // Nulls are serialized too, so a field changing between null and a value still counts as a
        // difference and triggers a full rebind.
        val gson = GsonBuilder().serializeNulls().create()
        // 与上次绑定的数据相同时跳过
        if (this.clockInModel != null && gson.toJson(this.clockInModel).equals(gson.toJson(clockInModel))) {
            return
        }
        this.clockInModel = clockInModel
        updateCalendar(clockInModel)
        val data: UserClockInRes.DataBean = clockInModel.clockInData
        updateAvatarRow(data.count)
        // Builds "done/total": done comes from local storage, and total comes from the homework
        // info or falls back to 0 when there is none. Only the slash gets the 36dp size span.
        val builder = SpannableStringBuilder(SpStorage.getInstance().getDailyExerciseCount().toString())
        val string = SpannableString("/")
        string.setSpan(AbsoluteSizeSpan(36, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(string)
        if (data.userClockHomeworkInfo != null) {
            builder.append(data.userClockHomeworkInfo.homeworkCount.toString())
        } else {
            builder.append("0")
        }
        binding.tvTodaySignCount.text = builder
        binding.tvSignPersonCount.text = data.count.toString() + "人已完成打卡"

        // Only the non-zero branch rewrites the button text and clears its drawables; status 0
        // only replaces the listener.
        if (data.status == 0) { // 签到进入刷题
            binding.tvStartExercise.setOnClickListener { v -> onSignClick(data, this, v) }
        } else {
            binding.tvStartExercise.text = "分享日签"
            binding.tvStartExercise.setCompoundDrawables(null, null, null, null)
            binding.tvStartExercise.setOnClickListener { v -> onShareClick(data, this, v) }
        }
    }

    companion object {

        /**
         * An empty or null practiceName sends the user to the category list. Otherwise the
         * practice opens with the current time in milliseconds and a fixed source label.
         */
        @SensorsDataInstrumented
        private fun onSignClick(data: UserClockInRes.DataBean, holder: ClockInViewHolder, v: View?) {
            if (TextUtils.isEmpty(data.practiceName)) {
                CategoryDayExerciseActivity.start(holder.binding.root.context)
            } else {
                DayExerciseActivity.start(holder.binding.root.context, data.techId, data.categoryId, data.secondCategoryId, data.days,
                        "首页", System.currentTimeMillis(), holder.pageSource)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        /**
         * Without homework info the tap only reports analytics. With it, the report opens with
         * sharing shown and the history flag off.
         */
        @SensorsDataInstrumented
        private fun onShareClick(data: UserClockInRes.DataBean, holder: ClockInViewHolder, v: View?) {
            val info: UserClockHomeworkInfo? = data.userClockHomeworkInfo
            if (info != null) {
                DayExerciseReportActivity.start(holder.binding.root.context, info.homeWorkId.toString(), info.userHomeWorkId.toString(), data.categoryId, info.daysCount, showShare = true, fromHistory = false)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
