/*
 * Builds one full-width option row for a dialog: centred text at least 48dp high, a 1px divider
 * beneath it unless it is the last row, and the click listener on the whole row.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DensityUtils;

/**
 * One clickable option row of a dialog, with a divider below unless it is the last row.
 */
public class DialogOptionItem extends LinearLayout {

    /**
     * Only setText reaches this view; its colour and height are fixed here.
     */
    private final TextView mTextView;

    public DialogOptionItem(Context context, View.OnClickListener onClickListener, boolean isLast) {
        super(context);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.parseColor("#333333"));
        mTextView.setMinHeight(DensityUtils.dp2px(context, 48f));
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (!isLast) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // Height 1 is in pixels, so the line stays one pixel thick on any screen.
            addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        }
        setOnClickListener(onClickListener);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }
}
