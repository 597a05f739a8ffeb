package createPage

import androidx.core.view.isVisible
import com.lorlanex.android.studycenter.databinding.WeeklyMonthlyReportEmptyBinding
import com.lorlanex.android.studycenter.databinding.WeeklyMonthlyReportForwardEveryDayBinding
import com.lorlanex.android.studycenter.databinding.WeeklyMonthlyReportKnowledgePointsLineBinding
import com.lorlanex.android.studycenter.databinding.WeeklyMonthlyReportQuestionDetailsBinding
import com.lorlanex.android.studycenter.databinding.WeeklyMonthlyReportTopBinding
import com.lorlanex.android.studycenter.model.UserWeekOrMonthReportGroupData

/** Draws a weekly (reportType 4097) or monthly report's sections into its share poster. */
class WeeklyMonthlyRenderer {

    /**
     * The title names the period; without a report (no data, no study, still being made) only the
     * empty section shows, else the study and question sections with the period's numbers. The
     * period's data holds no knowledge points, so that line stays hidden.
     */
    fun bindReport(
        empty: WeeklyMonthlyReportEmptyBinding,
        top: WeeklyMonthlyReportTopBinding,
        forwardEveryDay: WeeklyMonthlyReportForwardEveryDayBinding,
        questionDetails: WeeklyMonthlyReportQuestionDetailsBinding,
        knowledgePointsLine: WeeklyMonthlyReportKnowledgePointsLineBinding,
        reportData: UserWeekOrMonthReportGroupData?,
        reportType: Int,
        rankType: Int
    ) {
        val period = if (reportType == 4097) "周" else "月"
        top.tvReportTitle.text = "学习${period}报"
        val noReport = reportData == null || reportData.isNotStudy || reportData.isReportGenerating
        empty.root.isVisible = noReport
        empty.tvEmptyTip.text = if (reportData?.isReportGenerating == true) "${period}报生成中，请稍后再看" else "本${period}暂无学习记录"
        forwardEveryDay.root.isVisible = !noReport
        questionDetails.root.isVisible = !noReport
        knowledgePointsLine.root.isVisible = false
        if (reportData == null || noReport) {
            return
        }
        forwardEveryDay.tvStudyDays.text = "学习${reportData.studyDays}天"
        forwardEveryDay.tvStudyMinutes.text = "${reportData.studyMinutes}分钟"
        forwardEveryDay.tvLessonCount.text = "${reportData.lessonCount}节课"
        questionDetails.tvQuestionCount.text = "做题${reportData.questionCount}道"
        questionDetails.tvRightRate.text = "正确率${reportData.rightRate}%"
        questionDetails.pbRightRate.progress = reportData.rightRate
    }
}
