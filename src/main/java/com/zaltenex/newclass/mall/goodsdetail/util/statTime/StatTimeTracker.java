package com.zaltenex.newclass.mall.goodsdetail.util.statTime;

import android.os.SystemClock;
import android.util.SparseLongArray;

import com.yy.android.educommon.log.Logger;

/** Times how long a page takes to show: each numbered step keeps when it was reached, logged with the time since the first. */
public class StatTimeTracker {

    private static StatTimeTracker sInstance;

    private final SparseLongArray steps = new SparseLongArray();
    private long start = -1;

    public static synchronized StatTimeTracker getInstance() {
        if (sInstance == null) {
            sInstance = new StatTimeTracker();
        }
        return sInstance;
    }

    public synchronized StatTimeTracker markStep(int step) {
        long now = SystemClock.elapsedRealtime();
        if (start < 0 || steps.indexOfKey(step) >= 0) {
            // a step that was already reached begins a new timing run
            steps.clear();
            start = now;
        }
        steps.put(step, now);
        Logger.d(this, "step " + step + " at " + (now - start) + " ms");
        return this;
    }
}
