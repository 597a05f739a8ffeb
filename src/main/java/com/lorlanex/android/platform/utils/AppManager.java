package com.lorlanex.android.platform.utils;

import android.app.Activity;

/**
 * The app's activities as {@link ActivityStackManager} tracks them; the current one is the top.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return ActivityStackManager.getInstance().getTopActivity();
    }
}
