/*
 * Measures and clears the app's internal and external cache directories by walking them
 * recursively. sizeOf adds up file lengths, and deleteContents empties folders depth-first.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The app's cached data: its size, and clearing it (the internal and external cache folders). */
public final class DataCleanManager {

    private DataCleanManager() {
    }

    /** Deletes everything in the cache folders; the folders themselves stay. */
    public static void cleanApplicationData(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; deleteContents
        // treats null as nothing to delete.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /** The cache folders' size as text, e.g. "0KB", "512.0KB", "3.2MB". */
    public static String getApplicationDataSize(Context context) {
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Example: 3,355,443 bytes is 3276.8 KB, which is 1024 or more, so it shows as "3.2MB".
        // 500 bytes is under 1 KB and shows as "0KB".
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0KB";
        }
        if (kb < 1024) {
            // Locale.US keeps the decimal separator a dot whatever the device language.
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024d);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory or on an I/O error, and such a folder
        // counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder is emptied before its own delete, because File.delete removes a
                // directory only when it is empty.
                deleteContents(child);
            }
            // A failed delete is not reported; whatever could not be removed stays in place.
            child.delete();
        }
    }
}
