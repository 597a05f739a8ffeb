/*
 * Switches the app between day and night theme modes held by the shared ThemePlugin and repaints
 * open activities. toggleTheme flips the mode and posts a CHANGETHEME event. Every activity of
 * this class that is registered on the default EventBus, between onCreate and onDestroy, gets that
 * event on the main thread. It then reapplies the theme to its whole decor view, unless
 * ThemeConfig disables theming for it.
 */
package com.lorlanex.android.tiku.common.base;

import android.os.Bundle;

import event.ThemeEvent;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemeConfig;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;

import de.greenrobot.event.EventBus;

public class BaseThemeActivity extends BasePermissionActivity implements ThemeAware {

    public ThemePlugin.ThemeMode getThemeMode() {
        return getThemePlugin().getMode();
    }

    protected void toggleTheme() {
        ThemePlugin.ThemeMode mode = getThemeMode();
        // Only DAY leads to NIGHT; any other mode goes to DAY.
        ThemePlugin.ThemeMode nextMode = (mode == ThemePlugin.ThemeMode.DAY) ? ThemePlugin.ThemeMode.NIGHT : ThemePlugin.ThemeMode.DAY;
        getThemePlugin().setMode(nextMode);
        EventBus.getDefault().post(new ThemeEvent(ThemeEvent.Type.CHANGETHEME));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void tryToApplyTheme(boolean animation){
        // The animation flag is ignored, and the theme is applied at once.
        applyTheme();
    }

    @Override
    public void applyTheme() {
        if (!isThemeEnable()) {
            return;
        }
        ThemeUtils.apply(this, getWindow().getDecorView());
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        return !ThemeConfig.getInstance().isThemeDisabled(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ThemeEvent event) {
        if (event.type == ThemeEvent.Type.CHANGETHEME) {
            applyTheme();
        }
    }
}
