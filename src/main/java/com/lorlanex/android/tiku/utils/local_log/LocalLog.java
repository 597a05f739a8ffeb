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
    }

    public static String getLogDir(Context context) {
        return new File(context.getFilesDir(), sLogDirName).getAbsolutePath();
    }

    public static void d(Object tag, String msg) {
        Logger.d(tag, msg);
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
