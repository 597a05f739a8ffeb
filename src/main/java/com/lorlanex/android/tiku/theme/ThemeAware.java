package com.lorlanex.android.tiku.theme;

/**
 * A screen, window or view that restyles itself for the day/night theme.
 */
public interface ThemeAware {

    ThemePlugin getThemePlugin();

    /** Re-applies the current theme's colours and drawables. */
    void applyTheme();

    boolean isThemeEnable();
}
