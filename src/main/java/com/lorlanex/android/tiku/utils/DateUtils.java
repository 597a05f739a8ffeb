/*
 * Formats millisecond times as text in the device's default locale and time zone, and compares
 * times by local calendar day.
 */
package com.lorlanex.android.tiku.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    /** e.g. "2024-05-20". */
    public static String format(long millis, String pattern) {
        // A new SimpleDateFormat is built on each call, so no formatter is shared between threads.
        // The pattern uses SimpleDateFormat letters.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getYYYYMMDDStingDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** The time span of a class, e.g. "14:00-15:30". */
    public static String getClassDurationNew(long startMillis, long endMillis) {
        // HH is the 24-hour clock, so 2 pm prints as 14.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(new Date(startMillis)) + "-" + format.format(new Date(endMillis));
    }

    /** Whether two times fall on the same local calendar day. */
    public static boolean isSameDay(long a, long b) {
        return com.lorlanex.android.platform.utils.DateUtils2.isSameDay(a, b);
    }

    public static boolean sameDate(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        // Calendar.getInstance uses the default time zone, so both dates are compared as local
        // days.
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Year and day-of-year together identify one day: 31 Dec and the following 1 Jan have
        // different years even though they are one day apart.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean sameDate(Calendar a, Calendar b) {
        // A null on either side gives false, as in the Date overload.
        return a != null && b != null && sameDate(a.getTime(), b.getTime());
    }

    public static boolean isToday(long millis) {
        // new Date() is the current moment.
        return sameDate(new Date(millis), new Date());
    }
}
