package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout on a rounded, filled or bordered background, its children clipped to the same shape.
 */
public class CanvasClipConst extends ConstraintLayout implements widget.FillColorTarget<CanvasClipConst> {

    private final CanvasBackground background;

    public CanvasClipConst(Context context) {
        this(context, null);
    }

    public CanvasClipConst(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasClipConst(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = new CanvasBackground(this);
    }

    public CanvasClipConst setFillColor(int color) {
        background.fillColor = color;
        background.bgType = CanvasBackground.TYPE_FILL;
        invalidate();
        return this;
    }

    public CanvasClipConst setBorderColor(int color) {
        background.borderColor = color;
        invalidate();
        return this;
    }

    public CanvasClipConst setBorderWidth(int width) {
        background.borderWidth = width;
        invalidate();
        return this;
    }

    public int getBorderWidth() {
        return background.borderWidth;
    }

    /** The same radius at every corner. */
    public CanvasClipConst setCornerEdge(int radius) {
        return setCornerEdge(radius, radius, radius, radius);
    }

    public CanvasClipConst setCornerEdge(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        background.setCorners(leftTop, rightTop, rightBottom, leftBottom);
        invalidate();
        return this;
    }

    /** 0 fills with the fill colour, 1 with the gradient from the start to the end colour. */
    public CanvasClipConst setBgType(int type) {
        background.bgType = type;
        invalidate();
        return this;
    }

    public CanvasClipConst setBgGradientSColor(int color) {
        background.startColor = color;
        invalidate();
        return this;
    }

    public CanvasClipConst setBgGradientEColor(int color) {
        background.endColor = color;
        invalidate();
        return this;
    }

    /** 0 runs the gradient top to bottom, 1 left to right. */
    public CanvasClipConst setBgGradientAlign(int align) {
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
