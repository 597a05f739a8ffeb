package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout on a rounded, filled or bordered background, its children clipped to the same shape.
 */
public class CanvasClipFrame extends FrameLayout {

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

    public CanvasClipFrame setFillColor(int color) {
        background.fillColor = color;
        background.bgType = CanvasBackground.TYPE_FILL;
        invalidate();
        return this;
    }

    public CanvasClipFrame setBorderColor(int color) {
        background.borderColor = color;
        invalidate();
        return this;
    }

    public void setBorderWidth(int width) {
        background.borderWidth = width;
        invalidate();
    }

    public int getBorderWidth() {
        return background.borderWidth;
    }

    /** The same radius at every corner. */
    public CanvasClipFrame setCornerEdge(int radius) {
        return setCornerEdge(radius, radius, radius, radius);
    }

    public CanvasClipFrame setCornerEdge(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        background.setCorners(leftTop, rightTop, rightBottom, leftBottom);
        invalidate();
        return this;
    }

    /** 0 fills with the fill colour, 1 with the gradient from the start to the end colour. */
    public CanvasClipFrame setBgType(int type) {
        background.bgType = type;
        invalidate();
        return this;
    }

    public CanvasClipFrame setBgGradientSColor(int color) {
        background.startColor = color;
        invalidate();
        return this;
    }

    public CanvasClipFrame setBgGradientEColor(int color) {
        background.endColor = color;
        invalidate();
        return this;
    }

    /** 0 runs the gradient top to bottom, 1 left to right. */
    public CanvasClipFrame setBgGradientAlign(int align) {
        background.gradientAlign = align;
        invalidate();
        return this;
    }

    /** Applies the settings made since the last call. */
    public void init() {
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        background.draw(canvas);
        canvas.save();
        background.clip(canvas);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
