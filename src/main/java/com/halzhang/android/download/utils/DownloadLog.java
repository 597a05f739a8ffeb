/*
 * Routes the download module's debug, error and warning logs to a Printer set by the app, or to
 * android.util.Log when none is set.
 */
package com.halzhang.android.download.utils;

import android.util.Log;

/** Log of the download module; the app hands in its own printer. */
public final class DownloadLog {

    public interface Printer {
        void d(String tag, String message);

        void d(String tag, String message, Throwable t);

        void e(String tag, String message);

        void e(String tag, String message, Throwable t);

        void i(String tag, String message);

        void w(String tag, String message);

        void w(String tag, String message, Throwable t);
    }

    /**
     * Each method copies it to a local first, so a setLogger(null) from another thread between the
     * check and the call cannot cause a null dereference.
     */
    private static volatile Printer sLogger;

    private DownloadLog() {
    }

    public static void setLogger(Printer logger) {
        sLogger = logger;
    }

    public static void d(String tag, String message) {
        Printer p = sLogger;
        if (p != null) p.d(tag, message); else Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable t) {
        Printer p = sLogger;
        if (p != null) p.e(tag, message, t); else Log.e(tag, message, t);
    }

    public static void w(String tag, String message) {
        Printer p = sLogger;
        if (p != null) p.w(tag, message); else Log.w(tag, message);
    }
}
