package com.lorlanex.android.studycenter.assistant.speech.widgets;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Only grants reach the layout, through its static handler with the layout passed in; denials go
 * to the default onDenied of OnPermissionCallback instead.
 */
public final class CustomTextPermissionCallback implements OnPermissionCallback {
    public final CustomTextNormalLayout layout;

    public CustomTextPermissionCallback(CustomTextNormalLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onGranted(List permissions, boolean all) {
        CustomTextNormalLayout.handlePermissionGranted(this.layout, permissions, all);
    }

    @Override
    public void onDenied(List permissions, boolean all) {
        OnPermissionCallback.super.onDenied(permissions, all);
    }
}
