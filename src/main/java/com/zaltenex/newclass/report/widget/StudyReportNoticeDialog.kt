package com.zaltenex.newclass.report.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.lorlanex.android.studycenter.R

/**
 * The notice that a new study report is ready: its title and message, an entrance that opens the
 * report ([onOpenReport]) and a close; both dismiss the notice.
 */
open class StudyReportNoticeDialog(
    context: Context,
    private val titleRes: Int,
    private val messageRes: Int,
    private val onOpenReport: () -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_study_report_notice)
        findViewById<TextView>(R.id.report_notice_title).setText(titleRes)
        findViewById<TextView>(R.id.report_notice_message).setText(messageRes)
        findViewById<TextView>(R.id.report_notice_open).setOnClickListener {
            dismiss()
            onOpenReport()
        }
        findViewById<TextView>(R.id.report_notice_close).setOnClickListener { dismiss() }
    }
}
