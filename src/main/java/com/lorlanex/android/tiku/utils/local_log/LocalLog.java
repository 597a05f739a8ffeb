package com.lorlanex.android.tiku.utils.local_log;

import android.content.Context;

import com.yy.android.educommon.log.Logger;

import java.io.File;

/**
 * Logging kept for user feedback. Messages go to the log; init names the folder under the app's
 * files directory where log files belong.
 */
public final class LocalLog {

    private static String sLogDirName = "log";
    private static File sLogFile;

    private LocalLog() {
    }

    public static void init(Context context, String dirName, boolean debug, String appId) {
        if (dirName != null && !dirName.isEmpty()) {
            sLogDirName = dirName;
        }
        File dir = new File(getLogDir(context));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        sLogFile = new File(dir, new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date()) + ".log");
    }

    public static String getLogDir(Context context) {
        return new File(context.getFilesDir(), sLogDirName).getAbsolutePath();
    }

    public static void d(Object tag, String msg) {
        Logger.d(tag, msg);
        write("D", tag, msg);
    }

    public static void i(Object tag, String msg) {
        Logger.i(tag, msg);
        write("I", tag, msg);
    }

    public static void e(Object tag, String msg) {
        Logger.e(tag, msg);
        write("E", tag, msg);
    }

    public static void e(Object tag, String msg, Throwable t) {
        Logger.e(tag, msg, t);
        write("E", tag, msg);
    }

    /** Appends the message as a line to the log file of the folder init named. */
    private static synchronized void write(String level, Object tag, String msg) {
        if (sLogFile == null) {
            return;
        }
        try (java.io.FileWriter out = new java.io.FileWriter(sLogFile, true)) {
            out.write(new java.util.Date() + " " + level + "/" + (tag instanceof String ? tag : tag == null ? "" : tag.getClass().getSimpleName()) + ": " + msg + "\n");
        } catch (java.io.IOException ignored) {
            // no room to keep it: the message still went to the log
        }
    }
}
