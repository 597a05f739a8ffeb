/*
 * Builds and shows a CommonDialog with a title, a message and two buttons through its builder. The
 * Runnable overload wraps each action in a button listener and delegates to the listener overload,
 * so both overloads end in the same builder chain.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;

import com.lorlanex.android.platform.widgets.CommonDialog;

/**
 * Two-button confirmation dialogs.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    public static CommonDialog showAlertDialog(Context context, String title, String message,
            String positiveText, CommonDialog.OnButtonClickListener positiveListener,
            String negativeText, CommonDialog.OnButtonClickListener negativeListener) {
        // The builder's showDialog displays the dialog and returns it, so callers can keep the
        // dialog and dismiss it later.
        return new CommonDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener, true)
                .showDialog();
    }

    /** Runs positiveAction or negativeAction (either may be null) when its button is clicked. */
    public static CommonDialog showAlertDialog(Context context, String title, String message,
            String positiveText, String negativeText, final Runnable positiveAction,
            final Runnable negativeAction) {
        return showAlertDialog(context, title, message, positiveText, new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog, int which) {
                // The listener ignores dialog and which. With a null action the click does nothing
                // beyond what CommonDialog itself does on a button press.
                if (positiveAction != null) {
                    positiveAction.run();
                }
            }
        }, negativeText, new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog, int which) {
                if (negativeAction != null) {
                    negativeAction.run();
                }
            }
        });
    }
}
