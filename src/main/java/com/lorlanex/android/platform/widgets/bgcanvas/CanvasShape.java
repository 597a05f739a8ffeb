package com.lorlanex.android.platform.widgets.bgcanvas;

import android.view.View;

/**
 * The settings every bgcanvas view takes for the shape it paints behind itself; T is the view.
 */
public interface CanvasShape<T extends CanvasShape<T>> extends widget.FillColorTarget<T> {

    default CanvasBackground canvasBackground() {
        return CanvasBackground.of((View) this);
    }

    void invalidate();

    @SuppressWarnings("unchecked")
    default T self() {
        return (T) this;
    }

    @Override
    default T setFillColor(int color) {
        canvasBackground().fillColor = color;
        canvasBackground().bgType = CanvasBackground.TYPE_FILL;
        invalidate();
        return self();
    }

    default T setBorderColor(int color) {
        canvasBackground().borderColor = color;
        invalidate();
        return self();
    }

    default T setBorderWidth(int width) {
        canvasBackground().borderWidth = width;
        invalidate();
        return self();
    }

    /** The same radius at every corner. */
    default T setCornerEdge(int radius) {
        return setCornerEdge(radius, radius, radius, radius);
    }

    default T setCornerEdge(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        canvasBackground().setCorners(leftTop, rightTop, rightBottom, leftBottom);
        invalidate();
        return self();
    }

    /** 0 fills with the fill colour, 1 with the gradient from the start to the end colour. */
    default T setBgType(int type) {
        canvasBackground().bgType = type;
        invalidate();
        return self();
    }

    default T setBgGradientSColor(int color) {
        canvasBackground().startColor = color;
        invalidate();
        return self();
    }

    default T setBgGradientEColor(int color) {
        canvasBackground().endColor = color;
        invalidate();
        return self();
    }

    /** 0 runs the gradient top to bottom, 1 left to right. */
    default T setBgGradientAlign(int align) {
        canvasBackground().gradientAlign = align;
        invalidate();
        return self();
    }

    /** Applies the settings made since the last call. */
    default void init() {
        invalidate();
    }
}
