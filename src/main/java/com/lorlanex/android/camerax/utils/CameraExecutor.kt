/*
 * Runs every submitted task on one single-thread executor, so tasks run one at a time, in the
 * order they were submitted, on the same background thread. getInstance creates the shared
 * instance lazily under a lock.
 */
package com.lorlanex.android.camerax.utils

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The one background thread the camera screens run camera work on.
 */
class CameraExecutor private constructor() : Executor {
    private val executor = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) {
        executor.execute(command)
    }

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees a fully built instance.
         */
        @Volatile
        private var instance: CameraExecutor? = null

        @JvmStatic
        fun getInstance(context: Context): CameraExecutor =
            instance ?: synchronized(this) { instance ?: CameraExecutor().also { instance = it } }
    }
}
