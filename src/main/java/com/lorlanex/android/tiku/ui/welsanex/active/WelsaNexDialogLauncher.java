/*
 * Declares one way to show an exercise start dialog, given an activity, a title, a VIP flag and an
 * optional result callback. launchDialog forwards its arguments to showStartDialog unchanged.
 */
package com.lorlanex.android.tiku.ui.welsanex.active;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WelsaNexDialogLauncher {
    void showStartDialog(@NotNull Activity context, @NotNull String title, boolean isVip, @Nullable WelsaNexResultCallback callback);

    /** The chapter page's name for the same request. */
    default void launchDialog(@NotNull Activity context, @NotNull String title, boolean isVip, @Nullable WelsaNexResultCallback callback) {
        // Implementers only need showStartDialog; the alias adds no behaviour.
        showStartDialog(context, title, isVip, callback);
    }
}
