/*
 * Sets the status bar's background colour and whether its icons and text are dark. Every
 * text-colour method funnels into setStatusBarTextDark, which toggles only the light-status-bar
 * flag; setDarkMode alone inverts its argument. A null activity is ignored by both paths.
 */
package com.lorlanex.android.platform.utils.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Status bar colour and text colour. "Light mode" means a light bar with dark text.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Dark (true) or light (false) status bar text. */
    public static void setStatusBarTextDark(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags so only the light-status-bar bit changes and the other bits stay
        // as they were.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * This and the following aliases pass their flag straight through: true gives dark text on a
     * light bar.
     */
    public static void setLightMode(Activity activity, boolean light) {
        setStatusBarTextDark(activity, light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setStatusBarTextDark(activity, light);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        setStatusBarTextDark(activity, light);
    }

    public static void setStatusBarFontDark(Activity activity, boolean dark) {
        setStatusBarTextDark(activity, dark);
    }

    public static void setDarkFont(Activity activity, boolean dark) {
        setStatusBarTextDark(activity, dark);
    }

    public static void setStatusBarStyle(Activity activity, boolean dark) {
        setStatusBarTextDark(activity, dark);
    }

    /** Dark mode: a dark bar with light text. */
    public static void setDarkMode(Activity activity, boolean dark) {
        // Inverted: setDarkMode(true) clears the flag, giving light text.
        setStatusBarTextDark(activity, !dark);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity != null) {
            Window window = activity.getWindow();
            window.setStatusBarColor(color);
        }
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }
}
