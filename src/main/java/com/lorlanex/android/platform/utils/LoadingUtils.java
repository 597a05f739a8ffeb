/*
 * Keeps at most one loading dialog, in the static sDialog. showLoading closes any current dialog
 * through hideLoading, builds a new one with createLoadingDialog and shows it. A dismiss listener
 * clears the field when that dialog is cancelled or dismissed. hideLoading and its four aliases
 * clear the field first and then dismiss the dialog. Every show overload ends in
 * showLoading(Context, CharSequence, boolean).
 */
package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One app-wide loading dialog: a spinner with an optional message. Showing again while one is
 * shown replaces it; hide/dismiss close it.
 */
public final class LoadingUtils {

    /**
     * Static reference to the dialog that is showing, which holds the context it was built with.
     * Only showLoading, hideLoading and the dismiss listener change it.
     */
    private static Dialog sDialog;

    private LoadingUtils() {
    }

    /**
     * The public variant: no message, and back can cancel the dialog.
     */
    public static Dialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, null, true);
    }

    static Dialog createLoadingDialog(Context context, CharSequence message, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(context, 20f);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView textView = new TextView(context);
            textView.setText(message);
            textView.setTextColor(Color.WHITE);
            layout.addView(textView);
        }
        // A 0x99-alpha black box sits behind the spinner and the white text; the window's own
        // background is made transparent below, so only this box shows.
        layout.setBackgroundColor(0x99000000);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // cancelable decides whether back closes the dialog; a touch outside it never does.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void showLoading(Context context, CharSequence message, boolean cancelable) {
        // A finishing activity cannot show a dialog, so nothing is shown. Any current dialog also
        // stays, because hideLoading is not reached.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        hideLoading();
        sDialog = createLoadingDialog(context, message, cancelable);
        sDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Compares by identity so that a late dismiss of an older dialog cannot clear a
                // newer one.
                if (sDialog == d) {
                    sDialog = null;
                }
            }
        });
        sDialog.show();
    }

    public static void showLoading(Context context) {
        showLoading(context, null, true);
    }

    public static void showLoading(Context context, CharSequence message) {
        showLoading(context, message, true);
    }

    public static void showLoading(Context context, boolean cancelable) {
        showLoading(context, null, cancelable);
    }

    public static void showLoadingDialog(Context context, boolean cancelable) {
        showLoading(context, null, cancelable);
    }

    public static void show(Context context) {
        showLoading(context);
    }

    public static void show(Context context, CharSequence message) {
        showLoading(context, message);
    }

    public static void hideLoading() {
        Dialog dialog = sDialog;
        // The field is cleared before dismiss, so the dismiss listener sees a different value and
        // leaves it alone.
        sDialog = null;
        // A dialog that is no longer showing is just dropped, without a dismiss call.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // The window of a finished activity may be gone already.
            }
        }
    }

    public static void hide() {
        hideLoading();
    }

    public static void dismiss() {
        hideLoading();
    }

    public static void dismissLoading() {
        hideLoading();
    }

    public static void dismissLoadingDialog() {
        hideLoading();
    }
}
