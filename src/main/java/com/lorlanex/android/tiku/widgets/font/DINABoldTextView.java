package com.lorlanex.android.tiku.widgets.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text for figures (exercise and day counts) in the bold weight of the digit font.
 */
public class DINABoldTextView extends AppCompatTextView {

    public DINABoldTextView(Context context) {
        this(context, null);
    }

    public DINABoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DINABoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
