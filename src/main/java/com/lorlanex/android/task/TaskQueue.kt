package com.lorlanex.android.task

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs tasks one after another in priority order: each loads its data off the main thread, then
 * does its work on the main thread, and the next starts when it hands over. The run belongs to a
 * lifecycle: it stops when that is destroyed, and a task waiting for the screen resumes when the
 * screen does.
 */
open class TaskQueue {

    private val pending = mutableListOf<ScheduledTask>()
    private var current: ScheduledTask? = null
    private var scope: CoroutineScope? = null
    private var job: Job? = null

    @Synchronized
    fun add(task: ScheduledTask) {
        pending.add(task)
    }

    fun addTask(task: ScheduledTask) = add(task)

    /** Starts the queued tasks for the owner (an activity); does nothing if already running. */
    fun start(owner: LifecycleOwner) = start(owner.lifecycle)

    fun start(lifecycle: Lifecycle) {
        if (job?.isActive == true) return
        val runScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope = runScope
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                (current as? Task)?.resumePending()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancel()
            }
        })
        job = runScope.launch { runAll(this) }
        latestStarted = this
    }

    private suspend fun runAll(runScope: CoroutineScope) {
        while (true) {
            val task = synchronized(this) {
                pending.sort()
                if (pending.isEmpty()) null else pending.removeAt(0)
            } ?: break
            current = task
            try {
                task.retry()
                val result = withContext(Dispatchers.IO) { task.awaitResult() }
                task.execute(result, runScope)
                task.reset()
            } catch (e: Exception) {
                Logger.error(this, "task failed: $task", e)
                task.cancel()
            }
            current = null
        }
    }

    /** Ends the running task and lets the next one start. */
    fun finishCurrent() {
        (current as? Task)?.trigNextTask()
    }

    /** Puts the task back in the queue, replacing an equal one. */
    @Synchronized
    fun updateTask(task: ScheduledTask) {
        pending.remove(task)
        pending.add(task)
    }

    fun cancel() {
        current?.cancel()
        current = null
        synchronized(this) { pending.clear() }
        scope?.cancel()
        scope = null
        job = null
    }

    companion object {
        /** The queue started last; TaskRunner.finishTask ends its running task. */
        @Volatile
        internal var latestStarted: TaskQueue? = null
    }
}
