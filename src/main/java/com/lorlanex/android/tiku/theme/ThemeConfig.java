package com.lorlanex.android.tiku.theme;

import android.content.Context;

/**
 * Which screens follow the day/night theme: every screen that is ThemeAware, unless it is itself
 * the reason to keep colours fixed (none currently are).
 */
public final class ThemeConfig {

    private static final ThemeConfig INSTANCE = new ThemeConfig();

    private ThemeConfig() {
    }

    public static ThemeConfig getInstance() {
        return INSTANCE;
    }

    public boolean isThemeDisabled(Context context) {
        return !(context instanceof ThemeAware);
    }
}
