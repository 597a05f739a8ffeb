package com.lorlanex.android.platform.utils;

import java.util.Collection;

/**
 * Joins collections into strings.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /** The items' toString values separated by separator; "" for a null or empty collection. */
    public static <T> String join(String separator, Collection<T> items) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    public static <T> String toStringWithSplit(String separator, Collection<T> items) {
        return join(separator, items);
    }

    public static String getListString(String separator, Collection<?> items) {
        return join(separator, items);
    }
}
