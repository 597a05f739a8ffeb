/*
 * Formats counts in units of ten thousand and byte sizes in steps of 1024, with one decimal place;
 * Locale.US keeps the decimal separator a dot.
 */
package com.lorlanex.android.platform.utils;

import java.util.Locale;

/**
 * Short counts and sizes: 12345 gives "1.2w", 2048 bytes "2.0KB".
 */
public final class CountFormatter {

    private CountFormatter() {
    }

    public static String format(long count) {
        // 9999 stays "9999"; 10000 and up are divided by ten thousand, so 12345 gives 1.2345,
        // shown as "1.2w".
        if (count >= 10000) {
            return String.format(Locale.US, "%.1fw", count / 10000f);
        }
        return String.valueOf(count);
    }

    public static String formatFileSize(long bytes) {
        if (bytes >= 1024L * 1024L * 1024L) {
            return String.format(Locale.US, "%.1fGB", bytes / (1024f * 1024f * 1024f));
        }
        if (bytes >= 1024L * 1024L) {
            return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
        }
        // 1536 gives "1.5KB", 1023 gives "1023B", and negative values fall through to plain bytes.
        if (bytes >= 1024L) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        return bytes + "B";
    }
}
