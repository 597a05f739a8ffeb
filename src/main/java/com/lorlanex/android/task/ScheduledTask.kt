package com.lorlanex.android.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * A step of a start-up queue (guides, popups, dialogs): it loads what it needs (awaitResult), then
 * does its work with the result, and hands over to the next step when done. Lower priorities
 * run first.
 */
interface ScheduledTask : Comparable<ScheduledTask> {
    fun getCallback(): TaskListener?
    fun setCallback(callback: TaskListener?)
    var deferred: Deferred<Any?>?

    fun getPriority(): Int

    /** Loads the data the task shows; null when there is nothing to show. */
    suspend fun awaitResult(): Any?

    /** Does the task's work with the loaded value; returns when the task hands over. */
    suspend fun execute(value: Any?, scope: CoroutineScope)

    fun retry()
    fun pause()
    fun finish()
    fun reset()
    fun cancel()
    fun trigNextTask()
}

/** The task's priority; lower runs first. */
val ScheduledTask.priority: Int
    get() = getPriority()
