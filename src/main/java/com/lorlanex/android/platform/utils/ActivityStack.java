package com.lorlanex.android.platform.utils;

import android.app.Activity;

/**
 * The top of the app's activity stack, as kept by {@link ActivityStackManager}.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return ActivityStackManager.getInstance().getTopActivity();
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }
}
