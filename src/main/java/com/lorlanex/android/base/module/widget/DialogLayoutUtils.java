/*
 * Sizes a dialog's window once the dialog has one.
 */
package com.lorlanex.android.base.module.widget;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lorlanex.android.platform.utils.DensityUtils;

public final class DialogLayoutUtils {

    private DialogLayoutUtils() {
    }

    /** A centred dialog, 80% of the screen wide and as tall as its content. */
    public static void applyDefaultSize(Dialog dialog) {
        Window window = dialog.getWindow();
        // With no window there is nothing to size, so the call does nothing.
        if (window == null) {
            return;
        }
        // Example: a 1080-pixel-wide screen gives 864 pixels; the cast drops any fraction.
        int width = (int) (DensityUtils.getScreenWidth(dialog.getContext()) * 0.8f);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
