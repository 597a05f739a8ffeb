package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout on a rounded, filled or bordered background, its children clipped to the same shape.
 */
public class CanvasClipConst extends ConstraintLayout implements CanvasShape<CanvasClipConst> {

    public CanvasClipConst(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasClipConst(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvasBackground().drawClipped(canvas, super::dispatchDraw);
    }
}
