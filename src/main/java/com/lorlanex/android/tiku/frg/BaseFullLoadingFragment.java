/*
 * Adapts the shared dialog fragment base into a loading dialog. It supplies the view_loading
 * layout, the loading message and a translucent theme, and configureDialog also requests a
 * full-screen light style through setStyle.
 */
package com.lorlanex.android.tiku.frg;

import android.app.Dialog;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.BaseDialogFragment;

public class BaseFullLoadingFragment extends BaseDialogFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.view_loading;
    }

    @Override
    protected String getMessageText() {
        return "努力加载中";
    }

    @Override
    protected int getThemeResId() {
        return android.R.style.Theme_Translucent_NoTitleBar;
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        super.configureDialog(dialog);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }
}
