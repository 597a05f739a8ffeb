package com.zaltenex.newclass.utils;

import java.util.regex.Pattern;

/** Checks of what a user types into a form: a Chinese name, an ID card number, a phone number, an e-mail. */
public final class TimeFormatter {

    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    /** 18 characters: 17 digits and a digit or X as the check character. */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private TimeFormatter() {
    }

    public static boolean isChinese(String text) {
        return text != null && CHINESE.matcher(text).matches();
    }

    public static boolean isIdCard(String text) {
        return text != null && ID_CARD.matcher(text.trim()).matches();
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** A length in seconds as mm:ss, or h:mm:ss from one hour on. Example: 125 gives "02:05". */
    public static String formatDuration(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        if (hours > 0) {
            return String.format(java.util.Locale.CHINA, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(java.util.Locale.CHINA, "%02d:%02d", minutes, rest);
    }
}
