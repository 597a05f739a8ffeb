package com.zaltenex.newclass.cspro.widget.delete

import android.view.View
import android.widget.LinearLayout
import com.velrono.data.server.cspro.entity.CSProCutTaskMsg

/**
 * Too much planned study for the time set: the message and tip of the cut-task notice, with the
 * choice to change the study time or to cut study content (only the first while setting a plan).
 */
class CutTipsHolder : DeleteContentHolder() {
    private var csProCutTaskMsg: CSProCutTaskMsg? = null
    private var settingPlan = false
    private var changeStudyTime: (() -> Unit)? = null
    private var cutStudyContent: (() -> Unit)? = null

    fun setCsProCutTaskMsg(msg: CSProCutTaskMsg?) {
        csProCutTaskMsg = msg
    }

    fun setSettingPlan(settingPlan: Boolean) {
        this.settingPlan = settingPlan
    }

    fun setChangeStudyTime(action: () -> Unit) {
        changeStudyTime = action
    }

    fun setCutStudyContent(action: () -> Unit) {
        cutStudyContent = action
    }

    override fun createView(dialog: CSProDeleteBaseDialog): View {
        val column = createColumn(dialog.context, csProCutTaskMsg?.message, csProCutTaskMsg?.tips)
        val buttons = LinearLayout(dialog.context)
        addButton(dialog, buttons, "调整学习时长", changeStudyTime)
        if (!settingPlan) {
            addButton(dialog, buttons, "删减学习内容", cutStudyContent)
        }
        column.addView(buttons)
        return column
    }
}
