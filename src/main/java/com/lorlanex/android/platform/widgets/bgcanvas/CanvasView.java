package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view that paints a rounded, filled or bordered shape (backgrounds and shadows).
 */
public class CanvasView extends android.view.View {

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

    public CanvasView setFillColor(int color) {
        background.fillColor = color;
        background.bgType = CanvasBackground.TYPE_FILL;
        invalidate();
        return this;
    }

    public CanvasView setBorderColor(int color) {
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
    public CanvasView setCornerEdge(int radius) {
        return setCornerEdge(radius, radius, radius, radius);
    }

    public CanvasView setCornerEdge(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        background.setCorners(leftTop, rightTop, rightBottom, leftBottom);
        invalidate();
        return this;
    }

    /** 0 fills with the fill colour, 1 with the gradient from the start to the end colour. */
    public CanvasView setBgType(int type) {
        background.bgType = type;
        invalidate();
        return this;
    }

    public CanvasView setBgGradientSColor(int color) {
        background.startColor = color;
        invalidate();
        return this;
    }

    public CanvasView setBgGradientEColor(int color) {
        background.endColor = color;
        invalidate();
        return this;
    }

    /** 0 runs the gradient top to bottom, 1 left to right. */
    public CanvasView setBgGradientAlign(int align) {
        background.gradientAlign = align;
        invalidate();
        return this;
    }

    /** Applies the settings made since the last call. */
    public void init() {
        invalidate();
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
