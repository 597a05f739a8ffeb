/*
 * A TextView that writes a price as a currency sign followed by the amount, with the sign at 60%
 * of the text size. It can also strike the price through.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A price: a small "¥" before the amount.
 */
public class PriceView extends TextView {

    public PriceView(Context context) {
        super(context);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(CharSequence price) {
        // A null price shows the sign alone. The span covers only index 0 to 1, which is the sign.
        SpannableString text = new SpannableString("¥" + (price == null ? "" : price));
        text.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    public void setPrice(int price) {
        setPrice(String.valueOf(price));
    }

    /** Strikes the price through, as a price before the discount shows. */
    public void showDeleteLine() {
        // ORs the flag in, so other paint flags stay set. Nothing in this class clears it, so a
        // reused view keeps the line.
        setPaintFlags(getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
