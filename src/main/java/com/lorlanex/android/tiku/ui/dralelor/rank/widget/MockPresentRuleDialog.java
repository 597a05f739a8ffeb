/*
 * Builds the award rules dialog in code: a vertical white panel holding a centred title, a text
 * area inside a ScrollView and a centred close text that dismisses the dialog. The text area is
 * empty until setContent fills it, and setContent can be called again while the dialog is showing.
 */
package com.lorlanex.android.tiku.ui.dralelor.rank.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The mock exam's award rules: a titled dialog with the rules text, scrolling when long, and a
 * button that closes it.
 */
public class MockPresentRuleDialog extends Dialog {

    /**
     * Kept as a field so setContent can change the text after the constructor has built the
     * layout.
     */
    private final TextView contentView;

    public MockPresentRuleDialog(Context context) {
        super(context);
        // 16dp converted to pixels and rounded, so on a screen of density 2 it is 32 px. The same
        // value pads the panel on all sides and the rules text above and below.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText("奖励规则");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#010B16"));
        layout.addView(titleView);
        ScrollView scrollView = new ScrollView(context);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(Color.parseColor("#4A4D59"));
        contentView.setPadding(0, padding, 0, padding);
        scrollView.addView(contentView);
        layout.addView(scrollView);
        TextView closeView = new TextView(context);
        closeView.setText("我知道了");
        closeView.setGravity(Gravity.CENTER);
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        closeView.setTextColor(Color.parseColor("#226BF0"));
        closeView.setOnClickListener(v -> dismiss());
        layout.addView(closeView);
        setContentView(layout);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }
}
