/*
 * Creates one cached thread pool for the whole process on first use, and returns a context's
 * main-thread executor.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A shared background executor, and the main-thread executor of a context.
 */
public final class ExecutorUtils {

    /**
     * volatile makes the double-checked locking below publish a fully built pool to other threads.
     */
    private static volatile ExecutorService sExecutor;

    private ExecutorUtils() {
    }

    public static ExecutorService getExecutor() {
        if (sExecutor == null) {
            synchronized (ExecutorUtils.class) {
                if (sExecutor == null) {
                    // A cached pool creates threads as they are needed and reuses idle ones, with
                    // no upper limit.
                    sExecutor = Executors.newCachedThreadPool();
                }
            }
        }
        return sExecutor;
    }

    public static Executor getExecutor(Context context) {
        // Context.getMainExecutor needs API 28.
        return context.getMainExecutor();
    }
}
