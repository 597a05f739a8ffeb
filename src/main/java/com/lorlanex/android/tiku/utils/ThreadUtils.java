package com.lorlanex.android.tiku.utils;

import java.util.concurrent.ExecutorService;

import com.lorlanex.android.platform.utils.ExecutorUtils;

/**
 * The app's shared background executor (also behind Rx's io scheduler).
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static ExecutorService getExecutor() {
        return ExecutorUtils.getExecutor();
    }
}
