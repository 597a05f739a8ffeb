/*
 * Shows a short toast by passing straight to ToastUtils2.show, with its null and empty checks.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, CharSequence text) {
        ToastUtils2.show(context, text);
    }
}
