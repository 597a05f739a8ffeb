/*
 * Each method passes its arguments unchanged to the Logger method of the same name. Tag naming,
 * null messages and stack traces therefore follow Logger's rules. info and warn land on Logger's i
 * and w, at INFO and WARN priority.
 */
package com.yy.android.educommon.log;

/**
 * Same logging as {@link Logger}, under the names the edu modules call.
 */
public final class EduLog {

    /**
     * Private, so the class is never instantiated; it has only static methods.
     */
    private EduLog() {
    }

    public static void d(Object tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void info(Object tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void warn(Object tag, String msg) {
        Logger.warn(tag, msg);
    }

    public static void warn(Object tag, String msg, Throwable t) {
        Logger.warn(tag, msg, t);
    }

    public static void e(Object tag, String msg) {
        Logger.e(tag, msg);
    }

    public static void e(Object tag, String msg, Throwable t) {
        Logger.e(tag, msg, t);
    }

    public static void logError(Object tag, String msg, Throwable t) {
        Logger.logError(tag, msg, t);
    }

    /**
     * Prints at error priority with no message, only the throwable's stack trace.
     */
    public static void logException(Object tag, Throwable t) {
        Logger.logException(tag, t);
    }
}
