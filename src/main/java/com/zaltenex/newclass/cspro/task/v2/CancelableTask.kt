package com.zaltenex.newclass.cspro.task.v2

/**
 * A queued study-plan task that says whether the queue may cancel it, and whether a newer task may
 * interrupt it while it shows.
 */
interface CancelableTask {
    fun isCancelable(): Boolean

    /** Whether the queue may pass over the task; not unless the task says so. */
    fun isSkippable(): Boolean = false

    /** Not interruptible unless the task says so. */
    fun canInterrupt(): Boolean = false
}
