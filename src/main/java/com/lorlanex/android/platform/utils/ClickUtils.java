package com.lorlanex.android.platform.utils;

import android.os.SystemClock;

/**
 * Ignores repeated clicks that follow each other too fast.
 */
public final class ClickUtils {

    private static final long DEFAULT_INTERVAL = 500L;
    private static long sLastClickTime;

    private ClickUtils() {
    }

    /** True when at least intervalMillis passed since the last accepted click. */
    public static synchronized boolean canClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < intervalMillis) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }

    public static boolean isValidClick() {
        return canClick(DEFAULT_INTERVAL);
    }
}
