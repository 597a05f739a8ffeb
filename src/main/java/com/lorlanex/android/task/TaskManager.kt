package com.lorlanex.android.task

/** The queue of tasks a screen shows once it is ready. */
class TaskManager : TaskQueue()
