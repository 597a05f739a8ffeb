/*
 * Puts many alias names over android.util.Log at four priorities: debug, info, warn and error.
 * Every public method ends in write. write turns the tag object into a String with tagOf, appends
 * any throwable's stack trace to the message and prints one entry with Log.println. The aliases
 * only choose a priority and pass their arguments on. The format variants differ in how they treat
 * a bad pattern. No state is kept, so calls need no set-up or order.
 */
package com.yy.android.educommon.log;

import android.util.Log;

/**
 * Logs through android.util.Log. The tag is a String as given, or the simple class name of any
 * other object (callers pass {@code this}).
 */
public final class Logger {

    private Logger() {
    }

    /**
     * Null or empty strings fall back to "Logger", and a Class gives its simple name. Any other
     * object gives its class's simple name, or the full class name when that is empty. For
     * example, an anonymous class inside Outer logs as its binary name, such as com.x.Outer$1.
     */
    static String tagOf(Object tag) {
        if (tag == null) {
            return "Logger";
        }
        if (tag instanceof String) {
            return ((String) tag).isEmpty() ? "Logger" : (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        String name = tag.getClass().getSimpleName();
        return name.isEmpty() ? tag.getClass().getName() : name;
    }

    /**
     * A null message becomes empty, so a throwable alone prints just its trace after a leading
     * newline. Log.println lets one method serve every priority. Log.getStackTraceString returns
     * an empty string when an UnknownHostException is in the cause chain.
     */
    static void write(int priority, Object tag, String msg, Throwable t) {
        String text = msg == null ? "" : msg;
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tagOf(tag), text);
    }

    /**
     * Returns "" for a null format and the pattern unchanged when String.format throws, as for a
     * bad conversion or a missing argument. For example, format("%d items", "x") gives "%d items".
     */
    static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    // debug
    public static void d(Object tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void d(Object tag, String msg, Throwable t) {
        write(Log.DEBUG, tag, msg, t);
    }

    public static void d(Object tag, Throwable t) {
        write(Log.DEBUG, tag, null, t);
    }

    public static void debug(Object tag, String msg) {
        d(tag, msg);
    }

    public static void debug(Object tag, String msg, Throwable t) {
        d(tag, msg, t);
    }

    public static void debug(Object tag, Throwable t) {
        d(tag, t);
    }

    // info
    public static void i(Object tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void i(Object tag, String msg, Throwable t) {
        write(Log.INFO, tag, msg, t);
    }

    public static void info(Object tag, String msg) {
        i(tag, msg);
    }

    public static void info(Object tag, String msg, Throwable t) {
        i(tag, msg, t);
    }

    public static void infoFormat(Object tag, String format, Object... args) {
        i(tag, format(format, args));
    }

    public static void log(Object tag, String msg) {
        i(tag, msg);
    }

    /**
     * Unlike log(tag, msg), which prints at info, a throwable alone prints at error priority.
     */
    public static void log(Object tag, Throwable t) {
        write(Log.ERROR, tag, null, t);
    }

    public static void logInfo(Object tag, String msg) {
        i(tag, msg);
    }

    public static void logFormat(Object tag, String format, Object... args) {
        i(tag, format(format, args));
    }

    public static void p(Object tag, String msg) {
        i(tag, msg);
    }

    public static void print(Object tag, String msg) {
        i(tag, msg);
    }

    // warn
    public static void w(Object tag, String msg) {
        write(Log.WARN, tag, msg, null);
    }

    public static void w(Object tag, String msg, Throwable t) {
        write(Log.WARN, tag, msg, t);
    }

    public static void w(Object tag, Throwable t) {
        write(Log.WARN, tag, null, t);
    }

    public static void warn(Object tag, String msg) {
        w(tag, msg);
    }

    public static void warn(Object tag, String msg, Throwable t) {
        w(tag, msg, t);
    }

    public static void warn(Object tag, Throwable t) {
        w(tag, t);
    }

    /** A message formatted with String.format from its arguments. */
    public static void warn(Object tag, String format, Object... args) {
        // Calls String.format directly rather than format, so a null or bad pattern throws to the
        // caller. A call like warn(tag, "x %s", someThrowable) binds to the Throwable overload,
        // not to this one.
        w(tag, String.format(format, args));
    }

    public static void logWarn(Object tag, String msg) {
        w(tag, msg);
    }

    // error
    public static void e(Object tag, String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public static void e(Object tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg, t);
    }

    public static void e(Object tag, Throwable t) {
        write(Log.ERROR, tag, null, t);
    }

    public static void error(Object tag, String msg) {
        e(tag, msg);
    }

    public static void error(Object tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void error(Object tag, Throwable t) {
        e(tag, t);
    }

    /** A message formatted with String.format from its arguments. */
    public static void error(Object tag, String format, Object... args) {
        // Same as the warn format form: String.format exceptions reach the caller.
        e(tag, String.format(format, args));
    }

    public static void logError(Object tag, String msg) {
        e(tag, msg);
    }

    public static void logError(Object tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void logError(Object tag, Throwable t) {
        e(tag, t);
    }

    public static void exception(Object tag, Throwable t) {
        e(tag, t);
    }

    public static void logException(Object tag, Throwable t) {
        e(tag, t);
    }

    public static void logException(Object tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void logThrowable(Object tag, Throwable t) {
        e(tag, t);
    }
}
