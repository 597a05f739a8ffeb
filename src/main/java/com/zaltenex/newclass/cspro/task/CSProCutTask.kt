package com.zaltenex.newclass.cspro.task

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.velrono.data.server.cspro.entity.CSProCutTaskMsg
import com.zaltenex.newclass.cspro.task.v2.CancelableTask
import com.zaltenex.newclass.cspro.widget.delete.CSProDeleteBaseDialog
import com.zaltenex.newclass.cspro.widget.delete.DelayTaskHolder
import com.lorlanex.android.task.Task
import kotlinx.coroutines.CoroutineScope

class CSProCutTask(
    val activity: FragmentActivity,
    private val priority: Int,
    val csProCutTaskMsg: CSProCutTaskMsg,
    val centerBtnListener: () -> Unit
) : Task(activity), CancelableTask {

    private fun finishTask() {
        trigNextTask()
    }

    private fun createDelayTaskHolder(task: CSProCutTask): DelayTaskHolder {

        fun onCenterButtonClick(task: CSProCutTask) {
            task.centerBtnListener.invoke()
        }

        return DelayTaskHolder().apply {
            setBtStatus(
                DelayTaskHolder.DelayTaskButtonStatus(
                    1,
                    "",
                    null,
                    null
                )
            )
            setMessage(task.csProCutTaskMsg.message)
            setTipMsg(task.csProCutTaskMsg.tips)
            setCenterBtClick { onCenterButtonClick(task) }
        }
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun canInterrupt(): Boolean {
        return true
    }

    override fun getPriority(): Int {
        return priority
    }

    override fun doWork(result: Any?, coroutineScope: CoroutineScope) {

        fun onDialogDismissed(task: CSProCutTask, di: DialogInterface) {
            task.finishTask()
        }

        val csProDeleteDialog = CSProDeleteBaseDialog(activity).apply {
            setContentHolder {
                createDelayTaskHolder(
                    this@CSProCutTask
                )
            }
            setOnDismissListener {
                onDialogDismissed(
                    this@CSProCutTask,
                    it
                )
            }
        }

        csProDeleteDialog.show()
    }
}
