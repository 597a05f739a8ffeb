/*
 * Static toast helpers that forward to the platform's ToastUtils2. The text overloads pass an
 * explicit short or long duration, while the resource-id overload of showShort hands the id on
 * unchanged. showToast and showMessage are plain aliases of showShort.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.widget.Toast;

import com.lorlanex.android.platform.utils.ToastUtils2;

/**
 * Toasts of the question-bank screens.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, CharSequence text, int duration) {
        ToastUtils2.show(context, text, duration);
    }

    public static void show(Context context, int resId, int duration) {
        // The resource is resolved to text here so that the caller's duration still applies
        // through the text overload.
        show(context, context.getString(resId), duration);
    }

    public static void showShort(Context context, CharSequence text) {
        ToastUtils2.show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        ToastUtils2.show(context, resId);
    }

    public static void showLong(Context context, CharSequence text) {
        ToastUtils2.show(context, text, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        showShort(context, text);
    }
}
