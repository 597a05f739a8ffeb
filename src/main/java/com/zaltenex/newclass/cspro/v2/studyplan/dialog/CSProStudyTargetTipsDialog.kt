package com.zaltenex.newclass.cspro.v2.studyplan.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.studycenter.data.csprov7.studytarget.CSProStudyPathStaticRes

/**
 * Tells what a newly chosen study target does to the plan (lessons and days it adds) before the
 * wizard goes on; confirming goes on, cancelling stays on the target page.
 */
class CSProStudyTargetTipsDialog(
    context: Context,
    private val statistics: CSProStudyPathStaticRes.CSProStudyPathStatic,
    private val listener: OnConfirmListener
) : Dialog(context) {

    interface OnConfirmListener {
        fun onConfirm()
    }

    init {
        val padding = DensityUtils.dp2px(context, 20f)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        layout.addView(TextView(context).apply {
            text = "切换为「${statistics.studyTargetName.orEmpty()}」后，学习计划将增加 ${statistics.addLessonCount} 节课，" +
                "预计多学习 ${statistics.addDays} 天"
        })
        layout.addView(Button(context).apply {
            text = "确定"
            setOnClickListener {
                dismiss()
                listener.onConfirm()
            }
        })
        layout.addView(Button(context).apply {
            text = "再想想"
            setOnClickListener { dismiss() }
        })
        setContentView(layout)
    }

    /** Shows the dialog along the bottom of the screen, full width. */
    fun showAtBottom() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        show()
    }
}
