/*
 * Passes each call unchanged to the Logger method of the same name. debug and info are aliases
 * there of d and i, so pairs here such as i and info print the same entry.
 */
package com.yy.android.educommon.log;

/**
 * Same logging as {@link Logger}, under the names the edu modules call.
 */
public final class YLog {

    /**
     * Private constructor; only the static methods are used.
     */
    private YLog() {
    }

    public static void debug(Object tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void i(Object tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void info(Object tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void e(Object tag, String msg) {
        Logger.e(tag, msg);
    }

    public static void e(Object tag, String msg, Throwable t) {
        Logger.e(tag, msg, t);
    }

    public static void error(Object tag, String msg) {
        Logger.error(tag, msg);
    }

    public static void error(Object tag, String msg, Throwable t) {
        Logger.error(tag, msg, t);
    }

    /**
     * Prints at error priority with no message, only the throwable's stack trace.
     */
    public static void logThrowable(Object tag, Throwable t) {
        Logger.logThrowable(tag, t);
    }
}
