package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Remaining-time texts for countdowns.
 */
public final class TimeStringUtil {

    private TimeStringUtil() {
    }

    /** Two digits, e.g. 5 gives "05". */
    public static String unitFormat(long value) {
        return value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
    }

    /** Days, hours, minutes and seconds in a number of seconds; all 0 for a negative count. */
    public static long[] getLessTimeArray(long seconds) {
        long s = Math.max(0, seconds);
        return new long[]{s / 86400, s / 3600 % 24, s / 60 % 60, s % 60};
    }

    /** Time left until endMillis, e.g. "2天03时15分". */
    public static String getLessTime(long endMillis) {
        long[] t = getLessTimeArray((endMillis - System.currentTimeMillis()) / 1000);
        return t[0] + "天" + unitFormat(t[1]) + "时" + unitFormat(t[2]) + "分";
    }

    /** The week ending now, from the given start: e.g. "05.13-05.20". */
    public static String getTimeInterval(Date from) {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.getDefault());
        return format.format(from) + "-" + format.format(new Date());
    }

    private static SpannableStringBuilder countdown(String prefix, int color, long leftMillis) {
        long[] t = getLessTimeArray(leftMillis / 1000);
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix == null ? "" : prefix);
        String[] units = {"天", "时", "分", "秒"};
        for (int i = 0; i < t.length; i++) {
            if (i == 0 && t[0] == 0) {
                continue;
            }
            SpannableString number = new SpannableString(i == 0 ? String.valueOf(t[0]) : unitFormat(t[i]));
            number.setSpan(new ForegroundColorSpan(color), 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(number).append(units[i]);
        }
        return builder;
    }

    /** The prefix followed by the time left until endMillis, the numbers in the given colour. */
    public static SpannableStringBuilder getMaterialGroupLessTimeSpannableStringBuilder(Context context,
            String prefix, int color, long endMillis) {
        return countdown(prefix, color, endMillis - System.currentTimeMillis());
    }

    /** The time left of a weekly test, the numbers in the given colour. */
    public static SpannableStringBuilder getLessTimeSpannableStringBuilderByWeeklyTest(long leftMillis, int color) {
        return countdown("距结束 ", color, leftMillis);
    }
}
