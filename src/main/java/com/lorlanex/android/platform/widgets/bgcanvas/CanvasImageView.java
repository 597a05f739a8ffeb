package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image clipped to a rounded shape, over its fill.
 */
public class CanvasImageView extends android.widget.ImageView implements CanvasShape<CanvasImageView> {

    private final CanvasBackground background;

    public CanvasImageView(Context context) {
        this(context, null);
    }

    public CanvasImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = new CanvasBackground(this);
    }

    @Override
    public CanvasBackground canvasBackground() {
        return background;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        background.drawClipped(canvas, super::onDraw);
    }
}
