package com.lorlanex.android.base.module.utils;

import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.android.platform.utils.DensityUtils;

public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Pads the view's top by the status bar height, growing a fixed height by the same amount.
     */
    /** The same for a view of [activity]'s page. */
    public static void addStatusBarPadding(android.app.Activity activity, View view) {
        addStatusBarPadding(view);
    }

    public static void addStatusBarPadding(View view) {
        if (view == null) {
            return;
        }
        int height = DensityUtils.getStatusBarHeight(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(),
                view.getPaddingBottom());
    }
}
