package com.lorlanex.android.tiku.common.base;

import android.app.Application;
import android.content.Context;

/**
 * The application base: keeps the running application so code without a context can reach it.
 */
public abstract class AbsApp extends Application {

    private static AbsApp sApp;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sApp = this;
    }

    public static AbsApp getApp() {
        return sApp;
    }

    /** The application context; null before the application is attached. */
    public static Context getContext() {
        return sApp == null ? null : sApp.getApplicationContext();
    }
}
