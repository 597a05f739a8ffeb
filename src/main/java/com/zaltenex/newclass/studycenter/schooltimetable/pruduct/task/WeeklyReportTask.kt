package com.zaltenex.newclass.studycenter.schooltimetable.pruduct.task

import android.content.DialogInterface
import com.zaltenex.newclass.report.WeeklyOrMonthlyReportActivity
import com.zaltenex.newclass.report.widget.MonthlyReportDialog
import com.zaltenex.newclass.report.widget.WeeklyReportDialog
import com.lorlanex.android.account.util.AccountUtils
import com.zaltenex.newclass.utils.CSProSpHelper
import com.zaltenex.newclass.utils.DateHelper
import com.lorlanex.android.platform.BaseActivity
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.lorlanex.android.studycenter.response.UserReportRedRes
import com.lorlanex.android.task.Task
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import account.AccountManager

class WeeklyReportTask(context: BaseActivity,
                       private val priority: Int,
                       val courseId: Long) : Task(context) {

    val activity: BaseActivity = context
    override suspend fun awaitResult(): Any? {
        val lastReportRemindTime = CSProSpHelper.getReportRemindTime(
            activity,
            AccountUtils.getUserId(),
            courseId
        )
        if (System.currentTimeMillis() < lastReportRemindTime) {
            return null
        }
        return TaskDataLoader.getReportRedData(courseId)
    }

    override fun getPriority(): Int {
        return priority
    }

    override fun doWork(result: Any?, scope: CoroutineScope) {
        if (result is UserReportRedRes
            && result.data != null
            && result.data?.isShow == 1) {

            CSProSpHelper.saveReportRedShown(activity, AccountUtils.getUserId(), courseId, DateHelper.getTodayTime());
            if (result.data?.isLastMonthReport != true) {
                val dialog = WeeklyReportDialog(activity) { openWeeklyReport(this) }
                dialog.setOnDismissListener { dialog -> onWeeklyReportDismissed(this, dialog)}
                dialog.show()
            } else {
                val dialog = MonthlyReportDialog(activity) { openMonthlyReport(this) }
                dialog.setOnDismissListener { dialog -> onMonthlyReportDismissed(this, dialog) }
                dialog.show()
            }
        } else {
            trigNextTask()
        }
    }

    private fun markReportRead(courseId: Long) {
        disposables.add(StudyCenterRepo.getInstance().api().markReportRead(
            AccountManager.getInstance().userId,
            courseId
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ReportReadObserver()))
    }

    companion object {

        private fun openWeeklyReport(task: WeeklyReportTask) {
            task.apply {
                markReportRead(courseId)
                WeeklyOrMonthlyReportActivity.start(activity, courseId, WeeklyOrMonthlyReportActivity.TYPE_WEEKLY)
            }
        }

        private fun onWeeklyReportDismissed(task: WeeklyReportTask, dialog: DialogInterface) {
            task.trigNextTask()
        }

        private fun openMonthlyReport(task: WeeklyReportTask) {
            task.apply {
                markReportRead(courseId)
                WeeklyOrMonthlyReportActivity.start(activity, courseId, WeeklyOrMonthlyReportActivity.TYPE_MONTHLY)
            }
        }

        private fun onMonthlyReportDismissed(task: WeeklyReportTask, dialog: DialogInterface) {
            task.trigNextTask()
        }
    }

}
