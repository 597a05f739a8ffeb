/*
 * Runs an app update check as a prioritized home task. doWork hands showUpdateDialog to the shared
 * executor. That method initializes UpdateHelper with this task's context, attaches an
 * AppUpdateNotifier bound to the given FragmentManager, builds it and calls checkUpdate(0).
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.update.AppUpdateNotifier
import com.duowan.appupdatelib.UpdateHelper
import com.lorlanex.android.platform.utils.ExecutorUtils
import com.lorlanex.android.task.Task
import kotlinx.coroutines.CoroutineScope

class AppUpdateTask constructor(
    context: Context,
    private val taskPriority: Int,
    private val fragmentManager: FragmentManager
) : Task(context) {

    /**
     * The notifier gets the fragmentManager passed to the constructor, so any UI it shows is
     * hosted by that manager.
     */
    private fun showUpdateDialog() {
        UpdateHelper.INSTANCE.init(getContext())
            .setUpdateNotifier(AppUpdateNotifier(fragmentManager))
            .build()
            .checkUpdate(0)
    }

    override fun getPriority(): Int {
        return taskPriority
    }

    /**
     * The input value is ignored, and this method returns right after submitting, without calling
     * resumeContinuationSafely or trigNextTask itself.
     */
    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        // The update check runs on a background executor
        ExecutorUtils.getExecutor().submit { showUpdateDialog() }
    }
}
