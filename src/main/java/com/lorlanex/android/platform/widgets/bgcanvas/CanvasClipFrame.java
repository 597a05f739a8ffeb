package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout on a rounded, filled or bordered background, its children clipped to the same shape.
 */
public class CanvasClipFrame extends FrameLayout implements CanvasShape<CanvasClipFrame> {

    private final CanvasBackground background;

    public CanvasClipFrame(Context context) {
        this(context, null);
    }

    public CanvasClipFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasClipFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = new CanvasBackground(this);
    }

    @Override
    public CanvasBackground canvasBackground() {
        return background;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        background.drawClipped(canvas, super::dispatchDraw);
    }
}
