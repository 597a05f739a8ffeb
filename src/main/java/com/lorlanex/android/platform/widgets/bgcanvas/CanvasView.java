package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view that paints a rounded, filled or bordered shape (backgrounds and shadows).
 */
public class CanvasView extends android.view.View implements CanvasShape<CanvasView> {

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A shape behind other views has no content of its own: wrap_content gives its minimum size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvasBackground().draw(canvas);
        super.onDraw(canvas);
    }
}
