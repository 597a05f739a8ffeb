/*
 * Singleton that keeps the application context for the sharing code.
 */
package com.lorlanex.android.platform.share;

import android.content.Context;

/**
 * Holds what sharing needs from the application: its context.
 */
public final class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    private Context context;

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeping the application context means this static holder does not keep an activity
        // alive. getContext returns null until init has run.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
