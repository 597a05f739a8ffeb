package com.lorlanex.android.task

/** Hears a task's lifecycle: started, paused, resumed, completed or cancelled. */
interface TaskListener {
    fun onTaskStart(task: Task) {}
    fun onTaskPause(task: Task) {}
    fun onTaskResume(task: Task) {}
    fun onTaskComplete(task: Task) {}
    fun onTaskCancel(task: Task) {}
}
