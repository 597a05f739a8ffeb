/*
 * Binds the weekly test header: a countdown text and a reserve button driven by a
 * WeeklyTestTopItem. When the test ends within three days it shows the time left and hides the
 * button. Otherwise it hands the exam card to bindActionButton, which copies the item's window
 * onto the card. It then refreshes the countdown and sets the button's state. Button clicks reach
 * onButtonClick, which either shows a toast or passes the card to the constructor callback.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.CenterImageSpan
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean
import com.lorlanex.android.tiku.utils.TimeStringUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.WeeklyTestTopBinding

/**
 * 周周测顶部布局ViewHolder
 */
class WeeklyTestTopViewHolder(val binding: WeeklyTestTopBinding, val callback: (HomeExamCardBean) -> Unit) : BaseViewHolder<WeeklyTestTopItem>(binding.root) {
    override fun onBindViewHolder(context: Context?, item: WeeklyTestTopItem?, position: Int) {
        super.onBindViewHolder(context, item, position)
        item?.let {
            val remaining = it.endTime - System.currentTimeMillis()
            // 3 * 24 * 3600 * 1000 is 259,200,000 ms, which fits in Int; a window that has already
            // ended (remaining <= 0) takes the else branch.
            if (remaining > 0 && (remaining < 3 * 24 * 3600 * 1000)) {
                binding.timeText.text = TimeStringUtil.getLessTimeSpannableStringBuilderByWeeklyTest(it.endTime - System.currentTimeMillis(), Color.parseColor("#508FF1"))
                binding.applyButton.visibility = View.GONE
            } else {
                // bindActionButton may replace this text via updateCountdown or hide timeText;
                // with no exam card the text stays.
                binding.timeText.text = "活动暂未开启"
                bindActionButton(item)
            }


        }
    }

    /**
     * duration is in seconds, since both callers divide milliseconds by 1000; element 0 becomes
     * the day count and elements 1 to 3 are joined with colons, all coloured red.
     */
    private fun buildCountdownText(duration: Long): CharSequence {
        val ttList = TimeStringUtil.getLessTimeArray(duration)
        val ss = SpannableStringBuilder()
        val ssDay = SpannableString(ttList[0].toString())
        ssDay.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF1414")), 0, ssDay.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.append(ssDay).append("天 ");
        val time = TimeStringUtil.unitFormat(ttList[1])
                .toString() + ":" + TimeStringUtil.unitFormat(ttList[2]).toString() + ":" + TimeStringUtil.unitFormat(ttList[3])
        val ssTime = SpannableString(time)
        ssTime.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFF1414")),
                0, ssTime.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.append(ssTime)
        return ss
    }

    /**
     * Only times strictly inside (startTime, endTime) count down to the end, and times before
     * startTime count down to the start; now equal to startTime, or at or after endTime, hides the
     * text but keeps its space.
     */
    private fun updateCountdown(bean: HomeExamCardBean) {
        val reservedCount = "[icon] " + "距本次测试结束还有："
        val now = System.currentTimeMillis()
        if (now > bean.startTime && now < bean.endTime) {
            val ss = SpannableStringBuilder(reservedCount)
            ss.append(buildCountdownText((bean.endTime - now)/1000))
            val d = itemView.context.resources.getDrawable(R.mipmap.home_exam_ic_clock)
            d.setBounds(0, 0, DensityUtils.dp2px(14F), DensityUtils.dp2px(14F))
            // The prefix "[icon] " is seven characters, so span 0..6 covers just "[icon]" and
            // draws the 14dp clock image in its place.
            ss.setSpan(CenterImageSpan(d), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.timeText.text = ss
            binding.timeText.visibility = View.VISIBLE
        } else if (now < bean.startTime) {
            // 距离考试开始还剩xx天xx时xx分
            val ss = SpannableStringBuilder("[icon] " + "距离考试还有:")
            val d = itemView.context.resources.getDrawable(R.mipmap.home_exam_ic_clock)
            d.setBounds(
                    0,
                    0,
                    DensityUtils.dip2px(itemView.context, 14f),
                    DensityUtils.dip2px(itemView.context, 14f)
            )
            ss.setSpan(CenterImageSpan(d), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ss.append(
                buildCountdownText((bean.startTime - now) / 1000)
            )
            binding.timeText.text = ss
            binding.timeText.visibility = View.VISIBLE
        } else {
            binding.timeText.visibility = View.INVISIBLE
        }
    }

    /**
     * With no exam card this returns before touching the button, so it keeps whatever state it
     * had.
     */
    fun bindActionButton(model: WeeklyTestTopItem) {
        if (model.examCard == null) return
        // This writes the item's window onto the shared card, so isNotStart, isReservation and the
        // countdown below all use the header's times.
        model.examCard.apply {
            startTime = model.startTime
            endTime = model.endTime
        }
        updateCountdown(model.examCard)
        // Not started and reserved gives a disabled "已预约"; not started and not reserved gives an
        // enabled "立即预约"; a test that has started hides the button.
        if (model.examCard.isNotStart()) {
            if (model.examCard.isReservation()) {
                binding.applyButton.apply {
                    isEnabled = false
                    text = "已预约"
                }
            } else {
                binding.applyButton.apply {
                    isEnabled = true
                    text = "立即预约"
                }
            }
            binding.applyButton.visibility = View.VISIBLE
            binding.applyButton.setOnClickListener { v: View? -> onButtonClick(model, this, v) }
        } else {
            binding.applyButton.visibility = View.GONE
        }

    }

    companion object {
        private fun onButtonClick(model: WeeklyTestTopItem, holder: WeeklyTestTopViewHolder, v: View?) {
            // The !! relies on the listener being installed only after bindActionButton has
            // checked that examCard is not null.
            if (model.examCard!!.isWeeklyTestType() && model.examCard!!.isNotStart()) {
                if (model.examCard!!.isReservation()) {
                    ToastUtils2.show(holder.binding.root.context, "您已预约")
                } else {
                    holder.callback(model.examCard)
                }
                // The click is tracked in both branches, whether or not the card is a weekly test
                // that has not started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            } else {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
