/*
 * Makes a TextView draw its glyphs a little heavier than regular weight by stroking their outlines
 * as well as filling them.
 */
package com.lorlanex.android.platform.widgets.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text drawn half-way between regular and bold: the glyphs get a thin outline stroke.
 */
public class MediumBoldTextView extends TextView {

    private static final float STROKE_WIDTH = 0.8f;

    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = getPaint();
        // FILL_AND_STROKE adds a 0.8 px outline around each filled glyph. It is set once on the
        // view's own paint, so all of its text is drawn this way.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
    }
}
