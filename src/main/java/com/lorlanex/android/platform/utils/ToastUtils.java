/*
 * Forwards text and string-resource toasts to ToastUtils2, which ignores null contexts and empty
 * texts.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;

/**
 * Short toasts, as {@link ToastUtils2}.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, CharSequence text) {
        ToastUtils2.show(context, text);
    }

    /**
     * resId is resolved by ToastUtils2 through the context.
     */
    public static void showToast(Context context, int resId) {
        ToastUtils2.show(context, resId);
    }
}
