/*
 * A TextView that sets a medium-weight sans-serif typeface at construction. The shorter
 * constructors chain to the three-argument one, so every inflation path reaches setTypeface.
 */
package com.lorlanex.android.tiku.widgets.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text for figures (dates, day counts) in the medium weight of the digit font.
 */
public class DINAMediumTextView extends AppCompatTextView {

    public DINAMediumTextView(Context context) {
        this(context, null);
    }

    public DINAMediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DINAMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super, so it replaces any typeface or textStyle given in XML or the
        // theme style.
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
