/*
 * Shows a dialog built from the cut-task message and calls trigNextTask when that dialog is
 * dismissed. doWork creates a CSProDeleteBaseDialog and gives it a factory that builds a
 * CutTipsHolder carrying the message and the two constructor callbacks. Its dismiss listener
 * routes through onDismissDialog and dismiss to trigNextTask. The task reports itself as
 * cancelable and interruptible, and its priority comes from the constructor.
 */
package com.zaltenex.newclass.cspro.task

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.velrono.data.server.cspro.entity.CSProCutTaskMsg
import com.zaltenex.newclass.cspro.task.v2.CancelableTask
import com.zaltenex.newclass.cspro.widget.delete.CSProDeleteBaseDialog
import com.zaltenex.newclass.cspro.widget.delete.CutTipsHolder
import com.lorlanex.android.task.Task
import kotlinx.coroutines.CoroutineScope

class CsProCutTask(
    activity: FragmentActivity, private val priority: Int,
    csProCutTaskMsg: CSProCutTaskMsg, val changeStudyTimeListener: () -> Unit,
    val cutStudyContentListener: () -> Unit
) : Task(activity), CancelableTask {

    /**
     * Assigned from the constructor parameter in the init block rather than declared in the
     * constructor.
     */
    val csProCutTaskMsg: CSProCutTaskMsg
    val activity: FragmentActivity

    /**
     * The dismiss listener registered in doWork is the only caller, so trigNextTask runs only once
     * the dialog closes.
     */
    private fun dismiss(){
        trigNextTask()
    }

    /**
     * The two callbacks are wrapped rather than passed directly, so each click invokes the
     * listener stored on the task at that moment.
     */
    private fun createCutTipsHolder(task: CsProCutTask):CutTipsHolder{
        val holder = CutTipsHolder().apply {
            setCsProCutTaskMsg(task.csProCutTaskMsg)
            setChangeStudyTime {
                task.changeStudyTimeListener.invoke()
            }
            setCutStudyContent {
                task.cutStudyContentListener.invoke()
            }
        }
        return holder
    }

    private fun onDismissDialog(task: CsProCutTask, di: DialogInterface?){
        task.dismiss()
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isInterruptible(): Boolean {
        return true
    }

    override fun getPriority():Int{
        return priority
    }

    /**
     * param and scope are not read, so the dialog is shown unconditionally.
     */
    override fun doWork(param: Any?, scope: CoroutineScope) {
        val dialog = CSProDeleteBaseDialog(activity).apply {
            setContentHolder {
                return@setContentHolder createCutTipsHolder(this@CsProCutTask)
            }
            setOnDismissListener { di ->
                onDismissDialog(this@CsProCutTask,di)
            }
        }

        dialog.show()
    }

    /**
     * Copies the plain constructor parameters into the val properties declared above.
     */
    init {
        this.activity = activity
        this.csProCutTaskMsg = csProCutTaskMsg
    }
}
