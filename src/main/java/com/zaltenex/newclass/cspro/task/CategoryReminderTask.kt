package com.zaltenex.newclass.cspro.task

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.velrono.data.server.cspro.response.CSProCategoryTips
import com.zaltenex.newclass.cspro.widget.delete.CSProDeleteBaseDialog
import com.zaltenex.newclass.cspro.widget.delete.CategoryReminderHolder
import com.lorlanex.android.task.Task
import kotlinx.coroutines.CoroutineScope

class CategoryReminderTask(
    val activity: FragmentActivity,
    private val priority: Int,
    val csProCategoryTips: CSProCategoryTips
) : Task(activity) {

    private fun finishTask() {
        trigNextTask()
    }

    private fun createCategoryReminderHolder(task: CategoryReminderTask): CategoryReminderHolder {

        return CategoryReminderHolder().apply {
            setCsProCategoryTips(task.csProCategoryTips)
        }
    }

    override fun getPriority(): Int {
        return priority
    }

    override fun doWork(result: Any?, coroutineScope: CoroutineScope) {

        fun onDialogDismissed(task: CategoryReminderTask, di: DialogInterface) {
            task.finishTask()
        }

        val csProDeleteDialog = CSProDeleteBaseDialog(activity).apply {
            setContentHolder {
                createCategoryReminderHolder(
                    this@CategoryReminderTask
                )
            }
            setOnDismissListener {
                onDialogDismissed(
                    this@CategoryReminderTask,
                    it
                )
            }
        }

        csProDeleteDialog.show()
    }
}
