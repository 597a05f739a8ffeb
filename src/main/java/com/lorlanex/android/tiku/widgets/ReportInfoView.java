/*
 * Stacks two text views, centred horizontally: a count above a 12 sp caption in a fixed colour.
 * Each setter writes straight to one of the two children. The style calls change only the count,
 * and the two typeface calls overwrite each other, so whichever is called last wins.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One figure of a report's header: the count (a number, a rate, a rank) over a small caption.
 */
public class ReportInfoView extends LinearLayout {

    private final TextView countText;
    private final TextView tipsText;

    public ReportInfoView(Context context) {
        this(context, null);
    }

    public ReportInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        countText = new TextView(context);
        tipsText = new TextView(context);
        tipsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tipsText.setTextColor(Color.parseColor("#999999"));
        addView(countText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tipsText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCountText(CharSequence text) {
        countText.setText(text);
    }

    public void setTipsText(CharSequence text) {
        tipsText.setText(text);
    }

    /** The count's colour and size in sp. */
    public void setCountTextStyle(int color, float sizeSp) {
        countText.setTextColor(color);
        // Until this is called, the count keeps the TextView's default colour and size.
        countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /** The count in the condensed display face of the big headline figures. */
    public void enableImpactText() {
        countText.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }

    public void enableCountTextBold() {
        countText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setTipsTextMarginTop(int marginTop) {
        // The cast holds because the caption was added with LinearLayout params in the
        // constructor. Setting them back applies the change on the next layout; marginTop is in
        // pixels.
        LayoutParams params = (LayoutParams) tipsText.getLayoutParams();
        params.topMargin = marginTop;
        tipsText.setLayoutParams(params);
    }
}
