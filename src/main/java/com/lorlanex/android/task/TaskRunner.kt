package com.lorlanex.android.task

/** A screen's own task queue; finishTask ends the task running in the queue started last. */
class TaskRunner : TaskQueue() {

    fun updateTask(task: ScheduledTask, syncUI: Boolean) = updateTask(task)

    companion object {
        /** Ends the running task of the queue started last (a runner, or the home screen's queue). */
        @JvmStatic
        fun finishTask() {
            TaskQueue.latestStarted?.finishCurrent()
        }
    }
}
