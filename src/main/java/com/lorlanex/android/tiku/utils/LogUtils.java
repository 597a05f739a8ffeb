/*
 * Forwards every call to the shared Logger. Overloads without a tag use the fixed tag "tiku"; the
 * others pass the tag object through unchanged.
 */
package com.lorlanex.android.tiku.utils;

import com.yy.android.educommon.log.Logger;

/**
 * Logging with an optional tag object (a String, or any object whose class names the tag).
 */
public final class LogUtils {

    private static final String TAG = "tiku";

    private LogUtils() {
    }

    /**
     * v logs at debug level, since it calls Logger.d.
     */
    public static void v(Object tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void d(String msg) {
        Logger.d(TAG, msg);
    }

    public static void d(Object tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void i(String msg) {
        Logger.i(TAG, msg);
    }

    public static void i(Object tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void w(String msg) {
        Logger.w(TAG, msg);
    }

    public static void w(Object tag, String msg) {
        Logger.w(tag, msg);
    }

    public static void e(String msg) {
        Logger.e(TAG, msg);
    }

    public static void e(Object tag, String msg) {
        Logger.e(tag, msg);
    }

    public static void e(Object tag, String msg, Throwable t) {
        Logger.e(tag, msg, t);
    }
}
