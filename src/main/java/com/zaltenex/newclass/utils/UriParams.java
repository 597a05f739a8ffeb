/*
 * Reads whole numbers from a link's query parameters, with int and long versions that share the
 * same steps. A null link, an absent or empty parameter, and text that does not parse all give 0.
 */
package com.zaltenex.newclass.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Numbers read from a link's query parameters; a missing or malformed parameter reads as 0.
 */
public final class UriParams {

    private UriParams() {
    }

    public static int getInt(Uri uri, String key) {
        // A null uri is treated like a missing parameter, so callers need not check it first.
        String value = uri == null ? null : uri.getQueryParameter(key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, so "12 " gives 12. Both "abc" and "99999999999",
            // which overflows an int, throw here and so give 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long getLong(Uri uri, String key) {
        String value = uri == null ? null : uri.getQueryParameter(key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
