/*
 * Runs the account activation check as a prioritized Task: awaitResult fetches a TaskState for the
 * current account token through HomeTaskApi.checkActiveStatus, and doWork reacts to such a result.
 * On Finished, a callback that is a CheckActiveTaskListener gets this task bound to it. Running
 * and other states need no handling, and doWork resumes the continuation whatever the result was.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import account.AccountManager
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.lorlanex.android.task.Task
import com.lorlanex.android.task.TaskListener
import com.lorlanex.android.tiku.ui.welsanex.active.CheckActiveTaskListener
import com.lorlanex.android.tiku.ui.home.task.network.HomeTaskApi
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 1)
class TikuActiveTask(context: Context, private val priortiy: Int) :
    Task(context) {

    override fun getPriority(): Int = priortiy

    /**
     * Runs the primary constructor first, then stores the listener, which may be null, through
     * setCallback.
     */
    constructor(context: Context, priortiy: Int, callback: TaskListener? = null) : this(context, priortiy) {
        setCallback(callback)
    }

    override suspend fun awaitResult(): Any? = HomeTaskApi.checkActiveStatus(
        AccountManager.getInstance().hqToken
    )

    override fun doWork(result: Any?, coroutineScope: CoroutineScope) {
        if (result is TaskState) {
            when (result) {
                is TaskState.Finished -> {
                    // 回调支持激活检查时交给它处理
                    if (getCallback() is CheckActiveTaskListener) {
                        (getCallback() as CheckActiveTaskListener).bindTask(this)
                    }
                }
                is TaskState.Running -> {
                    // 无需处理
                }
                else -> {}
            }
        }
        // Reached for every result, TaskState or not, so the continuation is resumed even when no
        // state branch did anything.
        resumeContinuationSafely()
    }

}
