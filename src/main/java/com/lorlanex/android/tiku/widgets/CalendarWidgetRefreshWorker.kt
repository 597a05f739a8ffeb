/*
 * A background job that redraws every calendar widget while holding a wake lock, and asks
 * WorkManager to retry on any exception.
 */
package com.lorlanex.android.tiku.widgets

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class CalendarWidgetRefreshWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        try {
            WakeLockUtil.acquireWakeLock(applicationContext)

            CalendarAppWidget.refreshCalendarWidget(applicationContext)
            return Result.success()
        } catch (e: Exception) {
            // 任务失败重试
            return Result.retry()
        } finally {
            // Runs on both success and failure, so the lock is released either way.
            WakeLockUtil.releaseWakeLock()
        }
    }
}
