package com.zaltenex.newclass.report.widget

import android.content.Context
import com.lorlanex.android.studycenter.R

/** The notice that last week's study report is ready. */
class WeeklyReportDialog(context: Context, onOpenReport: () -> Unit) : StudyReportNoticeDialog(
    context, R.string.weekly_report_notice_title, R.string.weekly_report_notice_message, onOpenReport
)
