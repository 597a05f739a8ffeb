package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view that paints a rounded, filled or bordered shape (backgrounds and shadows).
 */
public class CanvasView extends android.view.View implements CanvasShape<CanvasView> {

    private final CanvasBackground background;

    public CanvasView(Context context) {
        this(context, null);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = new CanvasBackground(this);
    }

    @Override
    public CanvasBackground canvasBackground() {
        return background;
    }

    /** A shape behind other views has no content of its own: wrap_content gives its minimum size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        background.draw(canvas);
        super.onDraw(canvas);
    }
}
