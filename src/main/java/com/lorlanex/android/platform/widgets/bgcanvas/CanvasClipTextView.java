package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text on a rounded, filled or bordered background (tags and buttons).
 */
public class CanvasClipTextView extends android.widget.TextView implements CanvasShape<CanvasClipTextView> {

    private final CanvasBackground background;

    public CanvasClipTextView(Context context) {
        this(context, null);
    }

    public CanvasClipTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasClipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = new CanvasBackground(this);
    }

    @Override
    public CanvasBackground canvasBackground() {
        return background;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        background.draw(canvas);
        super.onDraw(canvas);
    }
}
