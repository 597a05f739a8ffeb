/*
 * Builds its card in code: a white panel with rounded corners holding, in one column, a close
 * mark, a title, a size line, a description and two buttons. Each of the three clickable views
 * passes its click to the PraiseListener given to setPraiseListener and does nothing when none is
 * set. No click dismisses the dialog here, so closing it is left to the listener.
 */
package com.lorlanex.android.tiku.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "A new version is out": the version, its size and what changed, with update, later and close.
 * A forced update is not cancelable.
 */
public class UpdateTipPopupWindow extends Dialog {

    /** Yes updates now; no and close put the update off. */
    public interface PraiseListener {
        void onYesClick(View v);

        void onNoClick(View v);

        void onCloseClick(View v);
    }

    private final TextView titleView;
    private final TextView sizeView;
    private final TextView descView;
    private PraiseListener listener;

    public UpdateTipPopupWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = OnLiveTipsDialog.dp(context, 20);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(OnLiveTipsDialog.dp(context, 12));
        root.setBackground(background);
        TextView close = new TextView(context);
        close.setText("×");
        close.setGravity(Gravity.END);
        // The listener is read when the click happens, so one set after construction, or replaced
        // later, is the one that gets called.
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseClick(v);
            }
        });
        root.addView(close);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF333333);
        root.addView(titleView);
        sizeView = new TextView(context);
        sizeView.setTextColor(0xFF999999);
        root.addView(sizeView);
        descView = new TextView(context);
        descView.setTextColor(0xFF666666);
        root.addView(descView);
        Button yes = new Button(context);
        yes.setText("立即更新");
        yes.setOnClickListener(v -> {
            if (listener != null) {
                listener.onYesClick(v);
            }
        });
        root.addView(yes);
        Button no = new Button(context);
        no.setText("以后再说");
        no.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNoClick(v);
            }
        });
        root.addView(no);
        setContentView(root);
    }

    public void setTvTitle(String version) {
        // A null version leaves only the prefix followed by a space.
        titleView.setText("发现新版本 " + (version == null ? "" : version));
    }

    public void setTvApkSize(String apkSize) {
        // A null size clears the line rather than showing the label with nothing after it.
        sizeView.setText(apkSize == null ? "" : "安装包大小：" + apkSize);
    }

    public void setTvDesc(String desc) {
        // desc is shown as given; null leaves the line empty.
        descView.setText(desc);
    }

    public void setPraiseListener(PraiseListener listener) {
        this.listener = listener;
    }
}
