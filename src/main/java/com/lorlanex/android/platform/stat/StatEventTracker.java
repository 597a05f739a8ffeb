package com.lorlanex.android.platform.stat;

import com.yy.android.educommon.log.Logger;

/**
 * Analytics events named by the page that sends them, with the event type set before tracking. No
 * analytics service is connected, so each event is logged with its type.
 */
public final class StatEventTracker {

    private static final String TAG = "StatEventTracker";
    private static final StatEventTracker INSTANCE = new StatEventTracker();

    private int type;

    private StatEventTracker() {
    }

    public static StatEventTracker getInstance() {
        return INSTANCE;
    }

    public StatEventTracker setType(int type) {
        this.type = type;
        return this;
    }

    public void track(String event) {
        Logger.d(TAG, event + " type=" + type);
    }
}
