/*
 * Shows the cut-task dialog as a queued Task. doWork passes a dismiss listener that calls
 * dismissTask, so the task ends whenever the dialog goes away. The companion createDialog builds
 * the message, title and button the same way as CutTaskDialog, but it shows the close control,
 * attaches the dismiss listener to the dialog itself and returns the shown Dialog. Callers outside
 * the task can therefore use it with optional callbacks. Through CancelableTask, the task reports
 * itself as both cancelable and skippable.
 */
package com.zaltenex.newclass.cspro.task.v2

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.velrono.data.server.cspro.entity.CSProCutTaskMsg
import com.zaltenex.newclass.cspro.widget.CSProV7Dialog
import com.zaltenex.newclass.cspro.widget.kt.CSProV7CutTipSet
import com.zaltenex.newclass.cspro.widget.kt.replaceBr
import com.lorlanex.android.platform.widgets.CommonDialogV1
import com.lorlanex.android.task.Task
import kotlinx.coroutines.CoroutineScope

class CutTaskDialogTask(
    val activity: FragmentActivity,
    private val priority: Int,
    val csProCutTaskMsg: CSProCutTaskMsg,
    val onClickListener: () -> Unit
) : Task(activity), CancelableTask {

    /**
     * This is reached through the dialog's dismiss listener, whichever way the dialog is closed.
     */
    private fun dismissTask() {
        trigNextTask()
    }

    override fun getPriority(): Int = priority

    override fun doWork(res: Any?, coroutineScope: CoroutineScope) {
        createDialog(activity, csProCutTaskMsg, onClickListener, DialogInterface.OnDismissListener {
            dismissTask()
        })
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isSkippable(): Boolean {
        return true
    }

    companion object {

        /**
         * Both callbacks default to null. With neither given, the button only dismisses the dialog
         * and nothing is told about the dismissal.
         */
        fun createDialog(
            activity: Activity,
            csProCutTaskMsg: CSProCutTaskMsg,
            onClickListener: (() -> Unit)? = null,
            listener: DialogInterface.OnDismissListener? = null
        ): Dialog {
            val msg = SpannableStringBuilder()
            // The message handling matches CutTaskDialog.showDialog: empty means no text, newlines
            // are removed, and text is highlighted only when getHighlightText returns positions.
            if (!TextUtils.isEmpty(csProCutTaskMsg.message)) {
                val message = csProCutTaskMsg.message
                val newTip = message.replace("\n", "")
                val tipBuilder = SpannableStringBuilder(newTip)
                val position = CSProV7CutTipSet.getHighlightText(newTip)
                val positionCount = position.size
                if (positionCount > 0) {
                    msg.append(CSProV7CutTipSet.addHighlightTextCSPro7(newTip.replaceBr(), position))
                } else {
                    msg.append(tipBuilder)
                }
            }

            val title: String
            val buttonText: String
            // Any type other than CUT_TASK_TYPE_CHANGE_TIME_LENGTH falls to the generic reminder
            // title and button.
            if (csProCutTaskMsg.type == CSProCutTaskMsg.CUT_TASK_TYPE_CHANGE_TIME_LENGTH) {
                title = "学习时长不足"
                buttonText = "重新调整"
            } else {
                title = "学习计划提醒"
                buttonText = "知道了"
            }
            val dialog = CSProV7Dialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setMiddleButton(buttonText) { v, _ ->
                    onMiddleButtonClick(onClickListener, v)
                }.setCancelable(false)
                .setMessageGravity(Gravity.START)
                .setCloseVisiable(true)
                .create()
            // The listener is set on the created dialog rather than through the builder, so it
            // fires for both the middle button and the close control.
            dialog.setOnDismissListener {
                notifyDismiss(listener, it)
            }
            dialog.show()
            return dialog
        }

        private fun onMiddleButtonClick(
            onClickListener: (() -> Unit)?,
            v: CommonDialogV1
        ) {
            v.dismiss()
            onClickListener?.invoke()
        }

        /**
         * A null listener makes this a no-op, so the dismissal is simply not reported.
         */
        private fun notifyDismiss(
            listener: DialogInterface.OnDismissListener?,
            it: DialogInterface?
        ) {
            if (listener != null) {
                listener.onDismiss(it)
            }
        }
    }
}
