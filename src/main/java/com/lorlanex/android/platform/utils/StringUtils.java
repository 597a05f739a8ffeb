package com.lorlanex.android.platform.utils;

import android.text.TextUtils;

/**
 * Text checks shared by the screens.
 */
public class StringUtils {

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** The items' texts with the separator between them; "" for none. */
    public static String join(String separator, java.util.Collection<?> items) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }
}
