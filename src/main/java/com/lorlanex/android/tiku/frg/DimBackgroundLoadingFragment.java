/*
 * Supplies a full loading screen: the view_loading layout under LoadingTheme, and after the base
 * dialog setup it applies a full-screen, no-title light style.
 */
package com.lorlanex.android.tiku.frg;

import android.app.Dialog;

import com.android.tiku.fireman.R;

public class DimBackgroundLoadingFragment extends BaseFullLoadingFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.view_loading;
    }

    @Override
    protected int getThemeResId() {
        return R.style.LoadingTheme;
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        super.configureDialog(dialog);
        setStyle(0,android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }
}
