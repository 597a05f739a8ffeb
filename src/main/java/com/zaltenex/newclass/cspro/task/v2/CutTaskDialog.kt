/*
 * Builds and shows a CSProV7Dialog for a cut-task message. The title and button text depend on the
 * message type, and parts of the message are highlighted when CSProV7CutTipSet finds any. The
 * dialog is built non-cancelable with its close control hidden. The single middle button dismisses
 * it and then runs onClickListener.
 */
package com.zaltenex.newclass.cspro.task.v2

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.velrono.data.server.cspro.entity.CSProCutTaskMsg
import com.zaltenex.newclass.cspro.widget.CSProV7Dialog
import com.zaltenex.newclass.cspro.widget.kt.CSProV7CutTipSet
import com.zaltenex.newclass.cspro.widget.kt.replaceBr
import com.lorlanex.android.platform.widgets.CommonDialogV1

class CutTaskDialog(
    val activity: FragmentActivity,
    val csProCutTaskMsg: CSProCutTaskMsg,
    val onClickListener: () -> Unit
) {

    fun showDialog() {
        val msg = SpannableStringBuilder()
        // A null or empty message leaves msg empty, so the dialog shows only the title and the
        // button.
        if (!TextUtils.isEmpty(csProCutTaskMsg.message)) {
            val message = csProCutTaskMsg.message
            // Newlines are stripped before the highlight lookup. Only the highlighted branch also
            // passes the text through replaceBr; the plain branch appends newTip unchanged.
            val newTip = message.replace("\n", "")
            val tipBuilder = SpannableStringBuilder(newTip)
            val position = CSProV7CutTipSet.getHighlightText(newTip)
            val positionCount = position.size
            if(positionCount > 0){
                msg.append(CSProV7CutTipSet.addHighlightTextCSPro7(newTip.replaceBr(), position))
            }else{
                msg.append(tipBuilder)
            }
        }

        val title: String
        val buttonText: String
        // Only CUT_TASK_TYPE_CHANGE_TIME_LENGTH gets the time-length title and the adjust button.
        // Every other type, including unknown ones, gets the generic plan reminder.
        if (csProCutTaskMsg.type == CSProCutTaskMsg.CUT_TASK_TYPE_CHANGE_TIME_LENGTH) {
            title = "学习时长不足"
            buttonText = "重新调整"
        } else {
            title = "学习计划提醒"
            buttonText = "知道了"
        }
        CSProV7Dialog.Builder(activity)
            .setTitle(title)
            .setMessage(msg)
            .setMiddleButton(buttonText) { v, _ ->
                onMiddleButtonClick(v)
            }.setCancelable(false)
            .setMessageGravity(Gravity.START)
            .setCloseVisiable(false)
            .create().show()
    }

    /**
     * The dialog is dismissed before onClickListener runs.
     */
    private fun onMiddleButtonClick(v: CommonDialogV1) {
        v.dismiss()
        onClickListener.invoke()
    }
}
