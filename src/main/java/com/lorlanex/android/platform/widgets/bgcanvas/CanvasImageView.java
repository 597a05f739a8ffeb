/*
 * An ImageView whose drawing runs through drawClipped. The background shape is painted first, then
 * the image is clipped to the same rounded path.
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image clipped to a rounded shape, over its fill.
 */
public class CanvasImageView extends android.widget.ImageView implements CanvasShape<CanvasImageView> {

    public CanvasImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvasBackground().drawClipped(canvas, super::onDraw);
    }
}
