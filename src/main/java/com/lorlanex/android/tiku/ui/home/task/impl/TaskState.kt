/*
 * Defines three singleton task states, Idle, Running and Finished, as a closed sealed hierarchy.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

sealed class TaskState {
    object Idle : TaskState()
    object Running : TaskState()
    object Finished : TaskState()
}
