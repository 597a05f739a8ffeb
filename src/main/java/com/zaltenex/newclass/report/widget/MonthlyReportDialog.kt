package com.zaltenex.newclass.report.widget

import android.content.Context
import com.lorlanex.android.studycenter.R

/** The notice that last month's study report is ready. */
class MonthlyReportDialog(context: Context, onOpenReport: () -> Unit) : StudyReportNoticeDialog(
    context, R.string.monthly_report_notice_title, R.string.monthly_report_notice_message, onOpenReport
)
