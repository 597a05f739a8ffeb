/*
 * Renders one mock-exam subject row and routes taps on its action button. bind shapes the card by
 * the row's position and shows the name and the exam time range. It also picks the button label,
 * enabled state and countdown from examStatus, applyStatus and the current time against
 * mockStartTime and mockEndTime. bind stores the bean as the button's tag. The click handler reads
 * it back and hands it to the companion's onCategoryClick. That method either opens the report,
 * calls applyCallback to register, or opens the paper through openDraleLor.
 */
package app.mall.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MockCategoryItemBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean
import com.lorlanex.android.tiku.model.TenThousandExamModel
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.dralelor.report.MockReportActivity
import com.lorlanex.android.tiku.utils.ActUtils
import com.lorlanex.android.tiku.utils.TimeStringUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.lorlanex.android.tiku.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MockSubjectViewHolder(private val binding: MockCategoryItemBinding,
                            private val applyCallback: (MockSubjectListDataBean.MockSubjectListBean) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These are pixel values converted once from 8dp and 16dp in init. The larger margin goes
     * under the last row only.
     */
    private val normalMargin: Int
    private val lastMargin: Int

    init {
        binding.action.setOnClickListener { view -> onItemClick(view) }
        normalMargin = DensityUtils.dpToPx(binding.root.context, 8f)
        lastMargin = DensityUtils.dpToPx(binding.root.context, 16f)
    }

    @SensorsDataInstrumented
    private fun onItemClick(view: View) {
        // If the tag is not a subject bean, the click does nothing but the tracking call.
        val category = view.tag as? MockSubjectListDataBean.MockSubjectListBean
        category?.let {
            onCategoryClick(view.context, category, applyCallback)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun bind(category: MockSubjectListDataBean.MockSubjectListBean,
             isFirst: Boolean, isLast: Boolean) {
        // The margin is reset on every bind because holders are recycled. Without the reset, a row
        // that was once last would keep the 16dp margin.
        val layoutParams = binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = normalMargin
        // A one-row list is both first and last. This branch is checked before the isFirst branch,
        // so such a row gets the rounded bottom, hidden divider and larger margin of a last row.
        if (isFirst && isLast) {
            binding.root.setBackgroundResource(R.drawable.bg_card_bottom_8dp)
            binding.divider.visibility = View.INVISIBLE
            layoutParams.bottomMargin = lastMargin
        } else if (isFirst) {
            binding.root.setBackgroundColor(Color.WHITE)
            binding.divider.visibility = View.VISIBLE
        } else if (isLast) {
            binding.root.setBackgroundResource(R.drawable.bg_card_bottom_8dp)
            binding.divider.visibility = View.INVISIBLE
            layoutParams.bottomMargin = lastMargin
        } else {
            binding.root.setBackgroundColor(Color.WHITE)
            binding.divider.visibility = View.VISIBLE
        }

        // The alias is shown when it is present. A null or empty alias falls back to categoryName.
        binding.categoryName.text = if (category.alias.isNullOrEmpty()) category.categoryName else category.alias

        binding.dateTime.text = "考试时间：" + formatMockTimeRange(category.mockStartTime, category.mockEndTime)
        // The button is re-enabled and made visible on every bind. The registered branch disables
        // it and the expired branch hides it, and a recycled holder would otherwise carry those
        // states over.
        binding.action.isEnabled = true
        binding.action.visibility = View.VISIBLE
        binding.action.tag = category

        val currentTs = System.currentTimeMillis()

        // The countdown and dash divider start hidden. Only the registered-before-start branch
        // below shows them.
        binding.countDownTime.visibility = View.GONE
        binding.dashDivider.visibility = View.GONE

        // Branch order matters: a taken exam always shows the report label, whatever the time. The
        // week check is 86400*1000*7 = 604,800,000 ms, which fits in Int. With an end time T, a
        // now of T+3 days reaches the resit label, while T+8 days hides the button.
        if (category.examStatus == 1) {
            binding.action.text = "查看报告"
        } else if (currentTs > category.mockEndTime + 86400 * 1000 * 7) {
            // hidden once a week has passed since the exam ended
            binding.action.visibility = View.GONE
        } else if (currentTs < category.mockStartTime) {
            // Before the start, an unregistered user can register. A registered user sees a
            // countdown to mockStartTime and a disabled button.
            if (category.applyStatus == 0) {
                binding.action.text = "立即报名"
            } else {
                val builder = SpannableStringBuilder("距离考试: ")
                builder.append(formatCountdown(category.mockStartTime))
                binding.countDownTime.visibility = View.VISIBLE
                binding.dashDivider.visibility = View.VISIBLE
                binding.countDownTime.text = builder
                binding.action.text = "已报名"
                binding.action.isEnabled = false
            }
        } else if (currentTs < category.mockEndTime) {
            // While the exam window is open, the label depends only on whether the user has
            // registered.
            if (category.applyStatus == 0) {
                binding.action.text = "立即报名"
            } else {
                binding.action.text = "开始考试"
            }
        } else {
            // This branch is reached only after mockEndTime and within a week of it.
            binding.action.text = "开始补考"
        }
    }

    private fun formatMockTimeRange(startTime: Long, endTime: Long): CharSequence {
        // When both ends fall on the same day, the end shows only as HH:mm. Otherwise both ends
        // are shown as full dates.
        return if (DateUtils.isSameDay(startTime, endTime)) {
            formatDate(startTime) + " -\n" + formatTime(endTime)
        } else {
            formatDate(startTime) + " -\n" + formatDate(endTime)
        }
    }

    /**
     * Both times are truncated to whole seconds before subtracting. The first element of the
     * returned array is shown with a day suffix. The next three are passed through unitFormat and
     * joined with colons, and both parts get the same color span.
     */
    private fun formatCountdown(endTime: Long): CharSequence {
        val now: Long = System.currentTimeMillis()
        val endTs = endTime / 1000
        val nowSeconds = now / 1000

        val lessTimeArray = TimeStringUtil.getLessTimeArray(endTs - nowSeconds)

        val builder = SpannableStringBuilder()
        val day = SpannableString(lessTimeArray[0].toString() + "天 ")
        day.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF1414")), 0, day.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(day)

        val time = SpannableString(TimeStringUtil.unitFormat(lessTimeArray[1]) + ":"
                + TimeStringUtil.unitFormat(lessTimeArray[2]) + ":"
                + TimeStringUtil.unitFormat(lessTimeArray[3]))
        time.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF1414")), 0, time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(time)
        return builder
    }

    /**
     * A new formatter is built on each call with the default locale, so no formatter instance is
     * shared between calls.
     */
    private fun formatDate(timestamp: Long): String {
        val date = Date(timestamp)
        return SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(date)
    }

    private fun formatFullDate(timestamp: Long): String {
        val date = Date(timestamp)
        val yearString = SimpleDateFormat("yyyy", Locale.getDefault()).format(date)
        val dateString = SimpleDateFormat("MM.dd HH:mm", Locale.getDefault()).format(date)

        return "$yearString.\n$dateString"
    }

    private fun formatTime(timestamp: Long): String {
        val date = Date(timestamp)
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    }

    companion object {
        fun getSubjectType(): String {
            return "4"
        }

        /**
         * This method mirrors the labels set in bind, but it does not check the one-week cutoff;
         * that cutoff only takes effect because bind hides the button.
         */
        fun onCategoryClick(context: Context,
                            category: MockSubjectListDataBean.MockSubjectListBean, applyCallback: (MockSubjectListDataBean.MockSubjectListBean) -> Unit) {
            if (category.examStatus == 1) { //已经考过，去看报告
                MockReportActivity.start(context, category.categoryId, category.draleLorId, category.mockApplyId, false)
            } else {
                // The conversion runs for every untaken exam, but its result is used only for a
                // registered user once mockStartTime has passed.
                val draleLor: TenThousandExamModel.DraleLor? = category.toDraleLor()
                val currentTs = System.currentTimeMillis()
                if (currentTs < category.mockStartTime) {
                    if (category.applyStatus == 0) {
                        applyCallback(category)
                    }
                } else if (currentTs < category.mockEndTime) {
                    if (category.applyStatus == 0) {
                        // resitApply is set on the shared bean before the callback, both during
                        // the window and after it. Before the start the flag is left untouched.
                        category.resitApply = true
                        applyCallback(category)
                    } else {
                        // toDraleLor must return non-null for a registered user here, or this
                        // throws.
                        openDraleLor(context, draleLor!!)
                    }
                } else { //补考
                    if (category.applyStatus == 0) { //补考的用户
                        category.resitApply = true
                        applyCallback(category)
                    } else { //补考的用户
                        openDraleLor(context, draleLor!!)
                    }
                }
            }
        }

        /**
         * The context must be an Activity because it is cast directly. The paper id is passed as a
         * string, along with the user id read from SpStorage.
         */
        fun openDraleLor(context: Context, draleLor: TenThousandExamModel.DraleLor) {
            ActUtils.toPaperBriefActWithDraleLor(context as Activity, draleLor.paper_id.toString(),
                    SpStorage.getInstance().getUserId(context), "模拟考试",
                    true, draleLor)
        }
    }
}
