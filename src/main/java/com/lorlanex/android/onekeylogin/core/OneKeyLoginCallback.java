package com.lorlanex.android.onekeylogin.core;

import androidx.annotation.Nullable;

/**
 * Outcomes of a one-key login attempt; exactly one ends the attempt (onAuthPageShown only reports
 * that the carrier's page is up).
 */
public interface OneKeyLoginCallback {
    void onOtherWayLogin();

    void onAuthPageShown();

    void onClose();

    void onPreLoginFailed();

    void onError(@Nullable String message);

    void onCancel();

    void onFailure(@Nullable String message);

    void onSuccess();
}
