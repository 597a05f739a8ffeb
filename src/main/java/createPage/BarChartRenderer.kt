package createPage

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.platform.utils.DensityUtils
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import com.lorlanex.android.studycenter.databinding.ReportBarChartBinding
import com.lorlanex.android.studycenter.databinding.ReportShareKnowledgePointsBinding
import com.lorlanex.android.studycenter.databinding.ReportShareMainCourseBinding
import com.lorlanex.android.studycenter.databinding.ReportShareMilestoneBinding
import com.lorlanex.android.studycenter.databinding.ReportShareStudyAdviceBinding
import com.lorlanex.android.studycenter.databinding.ReportShareSummaryBinding
import com.lorlanex.android.studycenter.model.KnowledgeMasterModel
import com.lorlanex.android.studycenter.model.ReportCategoryStudySumData
import com.lorlanex.android.studycenter.model.ReportGoodsStudySumData
import com.lorlanex.android.studycenter.model.ReportMainCourseData
import com.lorlanex.android.studycenter.model.ReportStudyTimeModel
import com.velrono.data.server.response.StudyCenterMilestoneInfoRes

/** Draws a report's charts into their bindings. */
class BarChartRenderer {

    /**
     * One column a day, its bar as tall against the chart's 120dp as the day's study time against
     * the longest day's, with the day under it; the total in minutes above.
     */
    fun bindData(binding: ReportBarChartBinding, dataList: List<ReportStudyTimeModel>?) {
        val context = binding.root.context
        val chart = binding.llChart
        chart.removeAllViews()
        val list = dataList ?: emptyList()
        val total = list.sumOf { it.studyLength }
        binding.tvTotal.text = "共学习 ${total / 60} 分钟"
        val max = list.maxOfOrNull { it.studyLength } ?: 0L
        val chartHeight = DensityUtils.dp2px(context, 120f)
        for (item in list) {
            val column = LinearLayout(context)
            column.orientation = LinearLayout.VERTICAL
            column.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            val bar = View(context)
            bar.setBackgroundColor(Color.parseColor("#4F46E5"))
            val barHeight = if (max > 0) (chartHeight * item.studyLength / max).toInt() else 0
            column.addView(bar, LinearLayout.LayoutParams(DensityUtils.dp2px(context, 12f), barHeight))
            val label = TextView(context)
            label.textSize = 10f
            label.text = item.date
            column.addView(label)
            chart.addView(column, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** The study time of each day of the overall report, as bindData draws it. */
    fun bindDayTimeChart(binding: ReportBarChartBinding, dataList: List<ReportStudyTimeModel>?) {
        bindData(binding, dataList)
    }

    /** The study advice; the section is hidden without one. */
    fun bindAdvice(binding: ReportShareStudyAdviceBinding, advice: String?) {
        binding.root.isVisible = !advice.isNullOrEmpty()
        binding.tvAdvice.text = advice
    }

    /** One line a knowledge point with its mastery; the section is hidden without any. */
    fun bindKnowledgePoints(binding: ReportShareKnowledgePointsBinding, list: List<KnowledgeMasterModel>?) {
        binding.root.isVisible = !list.isNullOrEmpty()
        binding.llKnowledgePoints.removeAllViews()
        list?.forEach {
            val line = TextView(binding.root.context)
            line.textSize = 13f
            line.text = "${it.name ?: ""}  掌握 ${it.masterRate}%"
            binding.llKnowledgePoints.addView(line)
        }
    }

    /** The milestone reached last; the section is hidden without one. */
    fun bindMilestone(binding: ReportShareMilestoneBinding, milestone: StudyCenterMilestoneInfoRes.StudyCenterMilestoneInfo?) {
        binding.root.isVisible = milestone != null
        binding.tvMilestoneTitle.text = milestone?.title
        binding.tvMilestoneDesc.text = milestone?.desc
    }

    /** One line a course in rank order with its study minutes; the section is hidden without any. */
    fun bindMainCourses(binding: ReportShareMainCourseBinding, list: List<ReportMainCourseData>?) {
        binding.root.isVisible = !list.isNullOrEmpty()
        binding.llMainCourse.removeAllViews()
        list?.forEachIndexed { index, course ->
            val line = TextView(binding.root.context)
            line.textSize = 13f
            line.text = "${index + 1}. ${course.courseName ?: ""}  ${course.studyMinutes} 分钟"
            binding.llMainCourse.addView(line)
        }
    }

    /** The product's study so far; zeros without data. */
    fun bindGoodsSummary(binding: ReportShareSummaryBinding, sumData: ReportGoodsStudySumData?) {
        binding.tvStudyMinutes.text = "学习 ${sumData?.studyMinutes ?: 0} 分钟"
        binding.tvLessonCount.text = "听课 ${sumData?.lessonCount ?: 0} 节"
        binding.tvQuestionCount.text = "做题 ${sumData?.questionCount ?: 0} 道"
    }

    /** The days left to the exam; hidden when the exam date is past or unknown (days below 0). */
    fun bindDistanceTime(textView: TextView, days: Int) {
        textView.isVisible = days >= 0
        textView.text = "距离考试还有 $days 天"
    }

    /** The user's study days and the share of learners who studied less, both in highlightColor. */
    fun bindTopDesc(textView: TextView, performance: ReportCategoryStudySumData?, highlightColor: Int) {
        textView.isVisible = performance != null
        if (performance == null) {
            return
        }
        val text = SpannableStringBuilder("已坚持学习 ")
        appendHighlighted(text, performance.studyDays.toString(), highlightColor)
        text.append(" 天，超过了 ")
        appendHighlighted(text, "${performance.beatRate}%", highlightColor)
        text.append(" 的同学")
        textView.text = text
    }

    private fun appendHighlighted(text: SpannableStringBuilder, part: String, color: Int) {
        val start = text.length
        text.append(part)
        text.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
