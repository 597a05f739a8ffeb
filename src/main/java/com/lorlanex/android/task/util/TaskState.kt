/*
 * Checks for the main thread and moves work onto it through a single main-looper Handler that is
 * created on first use.
 */
package com.lorlanex.android.task.util

import android.os.Handler
import android.os.Looper

/** Main-thread helpers of the task queue. */
object TaskState {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        // On the main thread the block runs at once and synchronously; from any other thread it
        // runs later, when the posted message is handled.
        if (isMainThread()) block() else mainHandler.post { block() }
    }
}
