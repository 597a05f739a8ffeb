package com.lorlanex.android.base.module.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil;

/**
 * Lays the activity out under a transparent status bar, as the getter asks: status bar text
 * colour, a view padded down by the status bar height, the navigation bar, and resizing for the
 * keyboard.
 */
public final class ImmersionBarUtils {

    private ImmersionBarUtils() {
    }

    public static void setActivityFullScreen(Activity activity, ModuleBaseActivity.StatusBarParamGetter getter) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (getter != null && getter.transparentNavigationBar()) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        decor.setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (getter == null) {
            return;
        }
        StatusBarUtil.setStatusBarTextDark(activity, getter.isStatusBarDarkMode());
        View paddingView = getter.getViewSetStatusBarPadding();
        if (paddingView != null) {
            StatusBarUtils.addStatusBarPadding(paddingView);
        }
        if (getter.keyBarEnable()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
