package com.lorlanex.android.base.module;

import com.gyf.immersionbar.OnKeyboardListener;

/**
 * The keyboard settings a status-bar getter uses unless it says otherwise: no keyboard listener,
 * and no resizing for the keyboard.
 */
public final class StatusBarParamGetterDefaults {

    private StatusBarParamGetterDefaults() {
    }

    public static OnKeyboardListener getOnKeyboardListener(ModuleBaseActivity.StatusBarParamGetter getter) {
        return null;
    }

    public static boolean keyBarEnable(ModuleBaseActivity.StatusBarParamGetter getter) {
        return false;
    }
}
