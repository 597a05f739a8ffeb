/*
 * Funnels every variant into show(context, text, duration), so the null and empty checks apply to
 * all of them; the resource form resolves the string first, and the named variants are all short
 * toasts.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts. Empty texts and null contexts show nothing.
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void show(Context context, CharSequence text, int duration) {
        // TextUtils.isEmpty treats null and zero-length text alike, so both are skipped.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context, when available, keeps the toast from holding the caller's
        // activity; any duration above LENGTH_LONG is clamped to it, e.g. 3000 becomes
        // LENGTH_LONG, while smaller values pass unchanged.
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                text, duration > Toast.LENGTH_LONG ? Toast.LENGTH_LONG : duration).show();
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            // getString throws if resId names no string resource; an empty resolved string shows
            // nothing.
            show(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showTextRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    /**
     * The success, failure, error and warning variants look the same: each is a plain short toast.
     */
    public static void showSuccess(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showFailure(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showFail(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showError(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showWarningToast(Context context, CharSequence text) {
        show(context, text);
    }
}
