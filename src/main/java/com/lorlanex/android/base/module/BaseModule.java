package com.lorlanex.android.base.module;

import android.content.Context;

/**
 * Holds the application context for module code that has no context of its own. init runs first
 * thing when the application attaches.
 */
public final class BaseModule {

    private static Context sAppContext;

    private BaseModule() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sAppContext = app != null ? app : context;
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
