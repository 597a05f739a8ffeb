package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text on a rounded, filled or bordered background (tags and buttons).
 */
public class CanvasClipTextView extends android.widget.TextView implements widget.FillColorTarget<CanvasClipTextView> {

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

    public CanvasClipTextView setFillColor(int color) {
        background.fillColor = color;
        background.bgType = CanvasBackground.TYPE_FILL;
        invalidate();
        return this;
    }

    public CanvasClipTextView setBorderColor(int color) {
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
    public CanvasClipTextView setCornerEdge(int radius) {
        return setCornerEdge(radius, radius, radius, radius);
    }

    public CanvasClipTextView setCornerEdge(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        background.setCorners(leftTop, rightTop, rightBottom, leftBottom);
        invalidate();
        return this;
    }

    /** 0 fills with the fill colour, 1 with the gradient from the start to the end colour. */
    public CanvasClipTextView setBgType(int type) {
        background.bgType = type;
        invalidate();
        return this;
    }

    public CanvasClipTextView setBgGradientSColor(int color) {
        background.startColor = color;
        invalidate();
        return this;
    }

    public CanvasClipTextView setBgGradientEColor(int color) {
        background.endColor = color;
        invalidate();
        return this;
    }

    /** 0 runs the gradient top to bottom, 1 left to right. */
    public CanvasClipTextView setBgGradientAlign(int align) {
        background.gradientAlign = align;
        invalidate();
        return this;
    }

    /** Applies the settings made since the last call. */
    public void init() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        background.draw(canvas);
        super.onDraw(canvas);
    }
}
