/*
 * A TextView that paints the shared CanvasShape background under its text. Unlike the clip views,
 * the text itself is not clipped to the shape.
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text on a rounded, filled or bordered background (tags and buttons).
 */
public class CanvasClipTextView extends android.widget.TextView implements CanvasShape<CanvasClipTextView> {

    public CanvasClipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanvasClipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Painting before the text puts the shape underneath it.
        canvasBackground().draw(canvas);
        super.onDraw(canvas);
    }
}
