package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout on a rounded, filled or bordered background, its children clipped to the same shape.
 */
public class CanvasClipFrame extends FrameLayout implements CanvasShape<CanvasClipFrame> {

    public CanvasClipFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvasBackground().drawClipped(canvas, super::dispatchDraw);
    }
}
