package com.lorlanex.android.task

/** The rules tasks follow unless they are given others. */
object DayExerciseTask {

    /** A task starts its work at once, and hands over once it has asked for the next task. */
    @JvmField
    val defaultPredicate: TaskPredicate = object : TaskPredicate {
        override fun accepts(task: Task): Boolean = task.isReadyForNext()
        override fun startsAtOnce(task: Task): Boolean = true
    }
}
