/*
 * Checks the user's equity card as a prioritized task. awaitResult fetches the result through
 * HomeTaskApi, and doWork then links this task to a CheckActiveTaskListener callback when one is
 * set. After that it resumes the task continuation.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import com.lorlanex.android.task.Task
import com.lorlanex.android.task.TaskListener
import com.lorlanex.android.tiku.ui.welsanex.active.CheckActiveTaskListener
import com.lorlanex.android.tiku.ui.home.task.network.HomeTaskApi
import kotlinx.coroutines.CoroutineScope

class CheckActiveTask(
    context: Context,
    private val taskPriority: Int,
) : Task(context) {

    /**
     * Lets a listener be supplied at construction, stored through setCallback instead of a field
     * of this class.
     */
    constructor(
        context: Context,
        taskPriority: Int,
        listener: TaskListener? = null,
    ) : this(context, taskPriority) {
        setCallback(listener)
    }

    override fun getPriority(): Int {
        return taskPriority
    }

    override suspend fun awaitResult(): Any? {
        return HomeTaskApi.checkEquityCard(getContext())
    }

    /**
     * The fetched value is not read here; only a callback of type CheckActiveTaskListener receives
     * this task through bindTask.
     */
    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        if (getCallback() is CheckActiveTaskListener) {
            (getCallback() as CheckActiveTaskListener).bindTask(this)
        }
        resumeContinuationSafely()
    }

}
