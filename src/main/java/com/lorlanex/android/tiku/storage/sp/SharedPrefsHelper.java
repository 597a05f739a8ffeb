/*
 * Reads and writes strings in the private preference file "tiku_shared" and keeps an application
 * context so code without one can still reach preferences. Each put and get records the first
 * non-null context it is given. appContext returns that context, or else asks the platform for the
 * current application by reflection.
 */
package com.lorlanex.android.tiku.storage.sp;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Plain values in the app's default preference file.
 */
public class SharedPrefsHelper {

    private static final String PREFS = "tiku_shared";
    /**
     * Set by remember or by appContext and never cleared afterwards.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    public static void putString(Context context, String key, String value) {
        remember(context);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        remember(context);
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    private static void remember(Context context) {
        if (sContext == null && context != null) {
            // Keeps the application context rather than the caller's, so the static field does not
            // hold an activity; the caller's context is used only when getApplicationContext
            // returns null.
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The running application, for settings read without a context at hand. */
    public static Context appContext() {
        if (sContext == null) {
            try {
                // Calls the static ActivityThread.currentApplication(), and any reflection failure
                // is rethrown as an IllegalStateException.
                sContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return sContext;
    }
}
