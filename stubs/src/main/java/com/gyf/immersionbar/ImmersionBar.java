/* Stand-in for ImmersionBar's ImmersionBar: collects status and navigation bar settings for a window (colors,
   dark icons, transparency, hidden bars, fitting, a keyboard listener) and applies them in init() through the
   window's bar colors and system UI flags. */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public final class ImmersionBar {
    private final Activity activity;
    private final Window window;
    private int statusBarColor = Color.BLACK;
    private int navigationBarColor = Color.BLACK;
    private float statusBarAlpha;
    private float navigationBarAlpha;
    private boolean statusBarDarkFont;
    private boolean navigationBarDarkIcon;
    private boolean fullScreen;
    private boolean fits;
    private boolean fitsSet;
    private boolean keyboardEnable;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;
    private OnKeyboardListener keyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;

    private ImmersionBar(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity.getWindow());
    }

    /** For a dialog fragment: the settings go to its dialog's window. */
    public static ImmersionBar with(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        Activity activity = fragment.requireActivity();
        return new ImmersionBar(activity, dialog != null && dialog.getWindow() != null ? dialog.getWindow() : activity.getWindow());
    }

    /** Releases what the bar keeps for the fragment; each with() here builds a fresh instance and keeps nothing. */
    public static void destroy(Fragment fragment) {
    }

    /** Dark navigation bar icons exist from Android 8 (API 26). */
    public static boolean isSupportNavigationIconDark() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Dark status bar icons exist from Android 6 (API 23). */
    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarColorInt(int color) {
        statusBarColor = color;
        return this;
    }

    public ImmersionBar navigationBarColorInt(int color) {
        navigationBarColor = color;
        return this;
    }

    /** The alpha of both bars. */
    public ImmersionBar barAlpha(float alpha) {
        statusBarAlpha = alpha;
        navigationBarAlpha = alpha;
        return this;
    }

    /** Whether content may lie under the status bar's padding; the stand-in keeps the window's own fitting. */
    public ImmersionBar fitsLayoutOverlapEnable(boolean enable) {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        statusBarDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon) {
        navigationBarDarkIcon = isDarkIcon;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        fitsSet = true;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        if (window == null) return;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(blend(statusBarColor, statusBarAlpha));
        window.setNavigationBarColor(blend(navigationBarColor, navigationBarAlpha));
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (fullScreen) flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (statusBarDarkFont && isSupportStatusBarDarkFont()) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (navigationBarDarkIcon && isSupportNavigationIconDark()) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        switch (barHide) {
            case FLAG_HIDE_STATUS_BAR:
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            case FLAG_HIDE_NAVIGATION_BAR:
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            case FLAG_HIDE_BAR:
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            default:
                break;
        }
        decor.setSystemUiVisibility(flags);
        if (fitsSet) {
            ViewGroup content = decor.findViewById(android.R.id.content);
            View child = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
            if (child != null) {
                child.setFitsSystemWindows(fits);
                child.requestApplyInsets();
            }
        }
        if (keyboardEnable || keyboardListener != null) watchKeyboard(decor);
    }

    private void watchKeyboard(final View decor) {
        if (keyboardWatcher != null) return;
        if (keyboardEnable) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        keyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                decor.getWindowVisibleDisplayFrame(frame);
                int keyboardHeight = Math.max(0, decor.getRootView().getHeight() - frame.bottom);
                if (keyboardHeight == lastHeight) return;
                lastHeight = keyboardHeight;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardChange(keyboardHeight > decor.getRootView().getHeight() / 5, keyboardHeight);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    /**
     * Darkens only red, green and blue toward black and keeps the color's own alpha, e.g. red 200
     * with alpha 0.25 becomes 150; the library blends the whole color, alpha included, toward
     * black by default, so a transparent bar with barAlpha(0.5f) turns half-transparent black
     * there but stays transparent here.
     */
    private static int blend(int color, float alpha) {
        if (alpha <= 0) return color;
        float keep = 1 - alpha;
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
