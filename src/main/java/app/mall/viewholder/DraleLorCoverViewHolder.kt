/*
 * Binds the header card of a mock exam list: the title, and, when a subject is present, the apply
 * count, a countdown or phase label, the time range, the alias and an action button. The button's
 * label and enabled state follow the exam and apply status. bind stores the subject in the
 * button's tag, and the click listener wired once in init reads it back, so taps only act after a
 * bind with a subject.
 */
package app.mall.viewholder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemMockHeaderBinding
import com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean.MockSubjectListBean
import com.lorlanex.android.tiku.ui.dralelor.detail.model.MockHeaderModel
import com.lorlanex.android.tiku.utils.TimeStringUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DraleLorCoverViewHolder(
    private val binding: ItemMockHeaderBinding,
    private val applyCallback: (MockSubjectListBean) -> Unit,
    private val listener: ApplyClickListener? = null
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The whole apply area goes to the optional listener; with no listener the tap does
        // nothing.
        binding.applyArea.setOnClickListener {
            listener?.onApplyClick()
        }
        // The subject comes from the tag set in bind; a null or non-subject tag makes the tap a
        // no-op, and applyCallback is handed on for the shared handler to use.
        binding.applyButton.setOnClickListener { view ->
            view.tag?.let { tag ->
                if (tag is MockSubjectListBean) {
                    MockSubjectViewHolder.onCategoryClick(
                        view.context,
                        tag,
                        applyCallback
                    )
                }
            }
        }
    }

    fun interface ApplyClickListener {
        fun onApplyClick()
    }

    fun bind(coverInfo: MockHeaderModel) {
        binding.titleText.text = coverInfo.title
        val currentTime = System.currentTimeMillis()

        coverInfo.mockSubject?.let { mockSubject ->
            binding.applyCountText.text = "已有${mockSubject.totalApply}人报名"
            binding.countdownText.visibility = View.VISIBLE
            // Phase text: strictly before start shows the countdown, strictly between start and
            // end shows the in-progress text, and every other moment falls to the ended text.
            when {
                currentTime < mockSubject.mockStartTime -> {
                    val builder = SpannableStringBuilder("距离考试:")
                    builder.append(getSuperSpan(mockSubject.mockStartTime))
                    binding.countdownText.text = builder
                }

                currentTime > mockSubject.mockStartTime && currentTime < mockSubject.mockEndTime -> {
                    binding.countdownText.text = "考试进行中"
                }

                else -> {
                    binding.countdownText.text = "考试已结束"
                }
            }
            binding.countdownGroup.visibility = View.VISIBLE
            binding.applyButton.tag = mockSubject
            binding.timeRangeText.text =
                formatDateRange(mockSubject.mockStartTime, mockSubject.mockEndTime)
            binding.aliasText.text = mockSubject.alias

            // 判断报名时间是否在考试时间和考试结束的7天以内
            val nowTime = System.currentTimeMillis()
            // Reset to enabled and opaque first, because a recycled holder may keep the disabled
            // look from an earlier bind; only the branches below turn it off again.
            binding.applyButton.isEnabled = true
            binding.applyButton.alpha = 1.0f
            // Branch order matters: a subject with examStatus 1 always offers the report, however
            // long ago it ended, before the seven-day cutoff is checked.
            when {
                mockSubject.examStatus == 1 -> {
                    binding.statusText.text = "查看报告"
                }

                // 7 * 24 * 3600 * 1000 = 604,800,000 ms, which fits in Int before it is added to
                // the Long end time. For example, three days after mockEndTime falls through to
                // the retake label, while eight days after lands here and disables the button.
                nowTime > mockSubject.mockEndTime + 7 * 24 * 3600 * 1000 -> {
                    binding.statusText.text = "已结束"
                    binding.applyButton.isEnabled = false
                    binding.applyButton.alpha = 0.4f
                }

                nowTime < mockSubject.mockStartTime -> {
                    if (mockSubject.applyStatus == 0) {
                        binding.statusText.text = "立即报名"
                    } else {
                        binding.statusText.text = "已报名"
                        binding.applyButton.isEnabled = false
                        binding.applyButton.alpha = 0.4f
                    }
                }

                // Reached only between start and end: unregistered users may still sign up,
                // registered ones may start.
                nowTime < mockSubject.mockEndTime -> {
                    if (mockSubject.applyStatus == 0) {
                        binding.statusText.text = "立即报名"
                    } else {
                        binding.statusText.text = "开始考试"
                    }
                }

                else -> {
                    binding.statusText.text = "开始补考"
                }
            }
        } ?: run {
            // Without a subject only the countdown views are hidden; the other texts keep whatever
            // the previous bind set.
            binding.countdownText.visibility = View.GONE
            binding.countdownGroup.visibility = View.GONE
            binding.countdownText.visibility = View.GONE
        }

    }

    /**
     * Formats both ends with the yyyy.MM.dd HH:mm pattern in the default locale and time zone,
     * joined by a spaced dash.
     */
    private fun formatDateRange(startTime: Long, endTime: Long): String {
        val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
        return buildString {
            append(sdf.format(Date(startTime)))
            append(" - ")
            append(sdf.format(Date(endTime)))
        }
    }

    private fun getSuperSpan(targetTime: Long): CharSequence {
        val nowTime = System.currentTimeMillis()
        // Each timestamp is cut to whole seconds before subtracting, so the difference is in
        // seconds; bind only calls this while the start is still ahead.
        val timeArray =
            TimeStringUtil.getLessTimeArray(
                targetTime / 1000 - nowTime / 1000
            ) //秒
        val builder = SpannableStringBuilder()
        // Element 0 goes before the day label; elements 1 to 3 each pass through unitFormat and
        // are joined with colons.
        val daysSpan = SpannableString(timeArray[0].toString())
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto the label appended right after
        // it.
        daysSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#194482")),
            0,
            daysSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(daysSpan).append("天 ")
        val clockSpan = SpannableString(
            TimeStringUtil.unitFormat(timeArray[1])
                    + ":" + TimeStringUtil.unitFormat(
                timeArray[2]
            ) + ":" + TimeStringUtil.unitFormat(timeArray[3])
        )
        clockSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#194482")),
            0,
            clockSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(clockSpan)
        return builder
    }
}
