package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout on a rounded, filled or bordered background, its children clipped to the same shape.
 */
public class CanvasClipLine extends LinearLayout {

    private final CanvasBackground background;

    public CanvasClipLine(Context context) {
        this(context, null);
    }

    public CanvasClipLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasClipLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = new CanvasBackground(this);
    }

    public CanvasClipLine setFillColor(int color) {
        background.fillColor = color;
        background.bgType = CanvasBackground.TYPE_FILL;
        invalidate();
        return this;
    }

    public CanvasClipLine setBorderColor(int color) {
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
    public CanvasClipLine setCornerEdge(int radius) {
        return setCornerEdge(radius, radius, radius, radius);
    }

    public CanvasClipLine setCornerEdge(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        background.setCorners(leftTop, rightTop, rightBottom, leftBottom);
        invalidate();
        return this;
    }

    /** 0 fills with the fill colour, 1 with the gradient from the start to the end colour. */
    public CanvasClipLine setBgType(int type) {
        background.bgType = type;
        invalidate();
        return this;
    }

    public CanvasClipLine setBgGradientSColor(int color) {
        background.startColor = color;
        invalidate();
        return this;
    }

    public CanvasClipLine setBgGradientEColor(int color) {
        background.endColor = color;
        invalidate();
        return this;
    }

    /** 0 runs the gradient top to bottom, 1 left to right. */
    public CanvasClipLine setBgGradientAlign(int align) {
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
