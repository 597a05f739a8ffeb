package com.lorlanex.android.platform.utils;

import android.text.TextUtils;

/**
 * Text checks shared by the screens.
 */
public class StringUtils {

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }
}
