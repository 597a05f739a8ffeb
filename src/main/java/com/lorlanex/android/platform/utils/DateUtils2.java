/*
 * Compares timestamps by calendar day and formats times and durations with Calendar and
 * SimpleDateFormat, in the default time zone and locale. The long overloads turn their values into
 * calendars with calendar() and pass them to the Calendar versions.
 */
package com.lorlanex.android.platform.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day comparisons and time formatting in the default time zone.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    /**
     * Year and day-of-year must both match, so the same date in different years is not the same
     * day; each calendar's own time zone applies.
     */
    public static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDay(long a, long b) {
        return isSameDay(calendar(a), calendar(b));
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis, System.currentTimeMillis());
    }

    public static boolean isTomorrow(Calendar calendar) {
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls over months and years, so on 31 December "tomorrow" is 1 January of
        // the next year.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        return isSameDay(calendar, tomorrow);
    }

    public static boolean isTomorrow(long millis) {
        return isTomorrow(calendar(millis));
    }

    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat is built for each call, so no formatter is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Month, day and time of day, e.g. "05-20 18:30". */
    public static String formatTime(long millis) {
        return format(new Date(millis), "MM-dd HH:mm");
    }

    /** A duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour up. */
    public static String formatDuration(long millis) {
        // Negative input clamps to 0 and gives "00:00", and leftover milliseconds are dropped.
        // Example: 3725000 ms is 3725 s, which gives "01:02:05"; 65000 ms gives "01:05". Hours do
        // not wrap at 24.
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public static String formatMillis(long millis) {
        return formatDuration(millis);
    }
}
