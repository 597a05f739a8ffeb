package com.lorlanex.android.task

/** A screen's own task queue; finishTask ends the task running in the latest started runner. */
class TaskRunner : TaskQueue() {

    fun updateTask(task: ScheduledTask, syncUI: Boolean) = updateTask(task)

    companion object {
        private var latest: TaskRunner? = null

        @JvmStatic
        fun finishTask() {
            latest?.finishCurrent()
        }
    }

    init {
        latest = this
    }
}
