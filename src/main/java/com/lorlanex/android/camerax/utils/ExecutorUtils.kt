package com.lorlanex.android.camerax.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Executors of the camera screens.
 */
object ExecutorUtils {
    /** Runs tasks on the main thread, where the capture callbacks update the screen. */
    @JvmStatic
    fun getExecutor(context: Context): Executor = HandlerExecutor(Handler(context.mainLooper ?: Looper.getMainLooper()))
}
