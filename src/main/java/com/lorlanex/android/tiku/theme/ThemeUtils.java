package com.lorlanex.android.tiku.theme;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Applies the day/night theme to view trees: every ThemeAware view restyles itself, parents
 * before children.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static boolean isThemeEnable(Context context) {
        return !ThemeConfig.getInstance().isThemeDisabled(context);
    }

    public static void applyViewTheme(Context context, View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ThemeAware && ((ThemeAware) view).isThemeEnable()) {
            ((ThemeAware) view).applyTheme();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyViewTheme(context, group.getChildAt(i));
            }
        }
    }

    /** Applies the theme to the view tree when the context follows the theme. */
    public static void apply(Context context, View view) {
        if (isThemeEnable(context)) {
            applyViewTheme(context, view);
        }
    }

    public static void applyDialogTheme(Context context, Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            apply(context, dialog.getWindow().getDecorView());
        }
    }

    /** The current mode's variant of a drawable or mipmap resource. */
    public static int getResourceId(Context context, int resId) {
        return ThemePlugin.getInstance().resolve(context, resId, null);
    }
}
