/*
 * Builds one platform AlertDialog when constructed and shows that same dialog on each show(). Its
 * positive button calls Callback.onConfirm and its negative button Callback.onClose. As with any
 * AlertDialog button, the dialog closes itself after the tap.
 */
package com.zaltenex.newclass.cspro.v2.home.widgets;

import android.app.AlertDialog;
import android.content.Context;

/** Asks before a diagnostic test is started. */
public class DiagnosticTestDialog {

    public interface Callback {
        void onConfirm();

        void onClose();
    }

    private final AlertDialog dialog;

    public DiagnosticTestDialog(Context context, Callback callback) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("\u8bca\u65ad\u6d4b\u8bd5")
                .setMessage("\u5f00\u59cb\u8bca\u65ad\u6d4b\u8bd5\uff0c\u68c0\u9a8c\u4f60\u5bf9\u672c\u8282\u77e5\u8bc6\u70b9\u7684\u638c\u63e1\u7a0b\u5ea6")
                .setPositiveButton("\u5f00\u59cb\u6d4b\u8bd5", (d, w) -> callback.onConfirm())
                .setNegativeButton("\u53d6\u6d88", (d, w) -> callback.onClose())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
