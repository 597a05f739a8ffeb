package com.lorlanex.android.task

/**
 * Decides when a task may proceed: startsAtOnce says whether the task may start its work at once
 * rather than wait; accepts whether a finished task may hand over to the next.
 */
interface TaskPredicate {
    fun accepts(task: Task): Boolean
    fun startsAtOnce(task: Task): Boolean
}
