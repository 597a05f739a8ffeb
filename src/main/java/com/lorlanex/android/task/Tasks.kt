package com.lorlanex.android.task

/** The queue of the home screen's start-up tasks. */
object Tasks {
    @JvmField
    val queue = TaskQueue()
}
