package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

/**
 * A {@link CanvasClipTextView} (text on a filled, bordered or rounded background) whose text is
 * drawn half-way between regular and bold: the glyphs get a thin outline stroke.
 */
public class MediumBoldCanvasTextView extends CanvasClipTextView {

    private static final float STROKE_WIDTH = 0.8f;

    public MediumBoldCanvasTextView(Context context) {
        this(context, null);
    }

    public MediumBoldCanvasTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldCanvasTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
    }
}
