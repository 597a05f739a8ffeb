package com.zaltenex.newclass.cspro.task

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.zaltenex.newclass.cspro.task.v2.CancelableTask
import com.zaltenex.newclass.cspro.widget.delete.CSProDeleteBaseDialog
import com.zaltenex.newclass.cspro.widget.delete.DelayTaskHolder
import com.lorlanex.android.task.Task
import kotlinx.coroutines.CoroutineScope

class DelayTwoButtonTask(
    val activity: FragmentActivity,
    private val priority: Int,
    val leftBtnListener: () -> Unit,
    val rightBtnListener: () -> Unit
) : Task(activity), CancelableTask {

    private fun finishTask() {
        trigNextTask()
    }

    private fun createDelayTaskHolder(task: DelayTwoButtonTask): DelayTaskHolder {


        fun onLeftButtonClick(task: DelayTwoButtonTask) {
            task.leftBtnListener.invoke()
        }

        fun onRightButtonClick(task: DelayTwoButtonTask) {
            task.rightBtnListener.invoke()
        }

        return DelayTaskHolder().apply {
            setBtStatus(
                DelayTaskHolder.DelayTaskButtonStatus(
                    2,
                    null,
                    "继续今日任务",
                    "完成历史任务"
                )
            )
            setMessage("你有未完成的学习任务，紧\n跟上老师设定的计划哦！")
            setTipMsg(null)
            setLeftBtClick { onLeftButtonClick(task) }
            setRightBtClick { onRightButtonClick(task) }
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

        fun onDialogDismissed(task: DelayTwoButtonTask, di: DialogInterface) {
            task.finishTask()
        }

        val csProDeleteDialog = CSProDeleteBaseDialog(activity).apply {
            setContentHolder {
                createDelayTaskHolder(
                    this@DelayTwoButtonTask
                )
            }
            setOnDismissListener {
                onDialogDismissed(
                    this@DelayTwoButtonTask,
                    it
                )
            }
        }

        csProDeleteDialog.show()
    }
}
