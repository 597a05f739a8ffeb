package com.zaltenex.newclass.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The directories downloads go into. Private ones live in the app's own external files (its files
 * folder when no external storage is mounted) and go with the app; the public one is in the
 * shared Download folder. Each is created when asked for.
 */
public final class DownloadPathUtils {

    private DownloadPathUtils() {
    }

    private static String dir(File parent, String name) {
        File dir = new File(parent, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    private static File privateRoot(Context context) {
        File root = context.getExternalFilesDir(null);
        return root != null ? root : context.getFilesDir();
    }

    /** Videos and other course resources. */
    public static String getDefaultDownloadDir(Context context) {
        return dir(privateRoot(context), "download");
    }

    /** Documents (handouts, papers). */
    public static String getDocumentDownloadDir(Context context) {
        return dir(privateRoot(context), "document");
    }

    /** Course materials that only the buyer may open. */
    public static String getPrivateDir(Context context) {
        return dir(privateRoot(context), "material");
    }

    /** Course materials open to everyone, kept in the shared Download folder. */
    public static String getPublicDir(Context context) {
        return dir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "material");
    }

    /** The directory of a buyer's course material (the private one). */
    public static String getMaterialDir(Context context) {
        return getPrivateDir(context);
    }

    /** The directory of a course material open to everyone (the public one). */
    public static String getAlternateMaterialDir(Context context) {
        return getPublicDir(context);
    }
}
