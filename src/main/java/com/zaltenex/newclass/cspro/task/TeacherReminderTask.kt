package com.zaltenex.newclass.cspro.task

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.zaltenex.newclass.cspro.task.v2.CancelableTask
import com.zaltenex.newclass.cspro.widget.CSProDialog
import com.lorlanex.android.platform.widgets.CommonDialogV1
import com.lorlanex.android.task.Task
import kotlinx.coroutines.CoroutineScope

class TeacherReminderTask(
    val activity: FragmentActivity,
    private val priority: Int,
    val btnListener: () -> Unit
) : Task(activity), CancelableTask {

    private fun finishTask() {
        trigNextTask()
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

        fun onMiddleButtonClick(task: TeacherReminderTask, commonDialog: CommonDialogV1, i: Int) {
            commonDialog.dismiss()
            task.btnListener.invoke()
        }

        fun onDialogDismissed(task: TeacherReminderTask, di: DialogInterface) {
            task.finishTask()
        }

        val dialog = CSProDialog.Builder(activity)
            .setTitle("小过老师提醒")
            .setMessage("同学你好，又来学习啦。\n小过老师有消息跟你说：课程内容已经更新啦，原来的计划小过需要帮你做一些调整哦。点击确认可以获取最近更新的内容哦！")
            .setMiddleButton("") { commonDialog, i -> onMiddleButtonClick(this, commonDialog, i) }
            .setCancelable(true)
            .create().apply {
                setOnDismissListener {
                    onDialogDismissed(
                        this@TeacherReminderTask,
                        it
                    )
                }
            }

        dialog.show()
    }
}
