package com.lorlanex.android.tiku.utils;

import android.content.Context;

import com.lorlanex.android.platform.utils.DensityUtils;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen height less the status bar: the height content can use. */
    public static int getScreenContentHeight(Context context) {
        return DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context);
    }
}
