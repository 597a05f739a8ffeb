package com.lorlanex.android.task

/** The app-wide task manager. */
object TaskCenter {
    @JvmField
    val manager = TaskManager()
}
