package com.yy.android.educommon.log;

/**
 * Same logging as {@link Logger}, under the names the Kotlin code calls.
 */
public final class KLog {

    private KLog() {
    }

    public static void i(Object tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void e(Object tag, String msg) {
        Logger.e(tag, msg);
    }

    public static void e(Object tag, String msg, Throwable t) {
        Logger.e(tag, msg, t);
    }
}
