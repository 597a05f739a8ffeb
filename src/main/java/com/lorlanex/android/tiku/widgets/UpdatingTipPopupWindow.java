/*
 * Shows a dialog that cannot be cancelled, with a title, a horizontal bar out of 100 and a percent
 * label that setProgress keeps in step with the bar; setVersion adds the version to the title.
 */
package com.lorlanex.android.tiku.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shown while the new version downloads: the version and how far the download is.
 */
public class UpdatingTipPopupWindow extends Dialog {

    private final TextView titleView;
    private final ProgressBar progressBar;
    private final TextView percentView;

    public UpdatingTipPopupWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = OnLiveTipsDialog.dp(context, 20);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setText("正在下载新版本");
        root.addView(titleView);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar);
        percentView = new TextView(context);
        percentView.setText("0%");
        root.addView(percentView);
        setContentView(root);
        // Back presses and outside touches do not dismiss it, so the caller has to dismiss it in
        // code.
        setCancelable(false);
    }

    public void setVersion(String version) {
        titleView.setText("正在下载新版本 " + (version == null ? "" : version));
    }

    /** progress: 0–100. */
    public void setProgress(int progress) {
        // Values out of range are clamped before both views use them: 130 shows a full bar and
        // 100%, and -3 shows an empty bar and 0%.
        int clamped = Math.max(0, Math.min(100, progress));
        progressBar.setProgress(clamped);
        percentView.setText(clamped + "%");
    }
}
