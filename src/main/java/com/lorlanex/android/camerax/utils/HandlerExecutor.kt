package com.lorlanex.android.camerax.utils

import android.os.Handler
import java.util.concurrent.Executor

/**
 * Runs each task on the handler's thread.
 */
class HandlerExecutor(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
