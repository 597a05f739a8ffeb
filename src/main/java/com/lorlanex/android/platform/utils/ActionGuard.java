package com.lorlanex.android.platform.utils;

import android.os.SystemClock;

/**
 * Lets an action through only when the previous accepted one is at least half a second old, so a
 * quick double tap sends one request.
 */
public final class ActionGuard {

    private static final long MIN_INTERVAL = 500L;
    private static long sLastActionTime;

    private ActionGuard() {
    }

    public static synchronized boolean canProceed() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastActionTime < MIN_INTERVAL) {
            return false;
        }
        sLastActionTime = now;
        return true;
    }
}
