/*
 * Holds shared date patterns built with the device's default locale and passes day comparisons on
 * to DateUtils2; formatTime renders epoch milliseconds with the date-and-time pattern.
 */
package com.lorlanex.android.platform.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats of the live and comment lists, and day comparisons.
 */
public final class TimeUtils {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Month and day with the 月 and 日 markers, e.g. 03月05日 14:30 for March 5th at 14:30.
     */
    public static final SimpleDateFormat LIVE_TIME_FORMAT = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    private TimeUtils() {
    }

    public static boolean isToday(long millis) {
        return DateUtils2.isToday(millis);
    }

    public static boolean isTomorrow(long millis) {
        return DateUtils2.isTomorrow(millis);
    }

    public static boolean isSameDay(long a, long b) {
        return DateUtils2.isSameDay(a, b);
    }

    /**
     * Uses the default time zone, as every SimpleDateFormat here does.
     */
    public static String formatTime(long millis) {
        return DATE_TIME_FORMAT.format(new Date(millis));
    }
}
