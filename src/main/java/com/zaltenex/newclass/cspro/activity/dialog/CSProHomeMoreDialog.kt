/*
 * Builds a drop-down menu under an anchor view. The study-log entry comes first, then the
 * assessment report, feedback, e-book and class-teacher entries in that order, each only when its
 * constructor flag is true. Each show call builds a fresh PopupWindow. A tapped entry closes it
 * and calls the matching Listener method.
 */
package com.zaltenex.newclass.cspro.activity.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The More menu of the CSPro home, shown under its anchor: study log always, and the assessment
 * report, feedback, e-book and class-teacher entries when the home says they apply.
 */
class CSProHomeMoreDialog(
    private val context: Context,
    private val showTeacherBtn: Boolean,
    private val showFeedback: Boolean,
    private val showAssessReport: Boolean,
    private val showEBook: Boolean
) {
    interface Listener {
        fun onStudyLogClick()

        fun onAssessReportClick()

        fun clickFeedback()

        fun clickEBook()

        fun onAddTeacherClick()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun show(anchor: View) {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundColor(Color.WHITE)
        // The last argument makes the popup focusable; together with the background drawable set
        // below, a tap outside it dismisses it.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        fun addItem(text: String, action: (Listener) -> Unit) {
            val item = TextView(context)
            // 12dp in pixels, e.g. 24 at density 2.0; the left and right sides get twice that.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
            item.setPadding(padding * 2, padding, padding * 2, padding)
            item.gravity = Gravity.CENTER_VERTICAL
            item.text = text
            item.setOnClickListener {
                popup.dismiss()
                // With no listener set, a tap only closes the menu.
                listener?.let(action)
            }
            content.addView(item)
        }
        addItem("学习记录") { it.onStudyLogClick() }
        if (showAssessReport) addItem("测评报告") { it.onAssessReportClick() }
        if (showFeedback) addItem("意见反馈") { it.clickFeedback() }
        if (showEBook) addItem("电子书") { it.clickEBook() }
        if (showTeacherBtn) addItem("添加班主任") { it.onAddTeacherClick() }
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.showAsDropDown(anchor)
    }
}
