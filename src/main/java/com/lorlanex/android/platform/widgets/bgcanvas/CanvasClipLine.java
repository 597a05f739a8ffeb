package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout on a rounded, filled or bordered background, its children clipped to the same shape.
 */
public class CanvasClipLine extends LinearLayout implements CanvasShape<CanvasClipLine> {

    public CanvasClipLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvasBackground().drawClipped(canvas, super::dispatchDraw);
    }
}
