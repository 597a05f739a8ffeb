/*
 * Each method calls the DensityUtils method of the same kind with the same arguments, so the
 * rounding, screen width and status bar height are exactly those of DensityUtils.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;

/**
 * dp to pixels and the screen width, as {@link DensityUtils}.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * dip2px, dpToPx and dp2px are interchangeable; all three round through DensityUtils.dp2px.
     */
    public static int dip2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }
}
