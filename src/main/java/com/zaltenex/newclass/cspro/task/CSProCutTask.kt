package com.zaltenex.newclass.cspro.task

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.velrono.data.server.cspro.entity.CSProCutTaskMsg
import com.zaltenex.newclass.cspro.task.v2.CancelableTask
import com.zaltenex.newclass.cspro.widget.delete.CSProDeleteBaseDialog
import com.zaltenex.newclass.cspro.widget.delete.CutTipsHolder
import com.zaltenex.newclass.cspro.widget.delete.DelayTaskHolder
import com.lorlanex.android.task.Task
import kotlinx.coroutines.CoroutineScope

class CSProCutTask(
    val activity: FragmentActivity,
    private val priority: Int,
    val csProCutTaskMsg: CSProCutTaskMsg,
    val centerBtnListener: () -> Unit
) : Task(activity), CancelableTask {

    /** The cut-tips notice instead: change the study time, or cut study content. */
    private var changeStudyTimeListener: (() -> Unit)? = null
    private var cutStudyContentListener: (() -> Unit)? = null

    constructor(
        activity: FragmentActivity, priority: Int, csProCutTaskMsg: CSProCutTaskMsg,
        changeStudyTimeListener: () -> Unit, cutStudyContentListener: () -> Unit
    ) : this(activity, priority, csProCutTaskMsg, {}) {
        this.changeStudyTimeListener = changeStudyTimeListener
        this.cutStudyContentListener = cutStudyContentListener
    }

    private fun createCutTipsHolder(task: CSProCutTask): CutTipsHolder {
        return CutTipsHolder().apply {
            setCsProCutTaskMsg(task.csProCutTaskMsg)
            setChangeStudyTime { task.changeStudyTimeListener?.invoke() }
            setCutStudyContent { task.cutStudyContentListener?.invoke() }
        }
    }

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
                if (changeStudyTimeListener != null) createCutTipsHolder(this@CSProCutTask)
                else createDelayTaskHolder(this@CSProCutTask)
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
