package com.lorlanex.android.platform.widgets.bgcanvas;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.android.tiku.fireman.R;

/**
 * The background the bgcanvas views paint themselves: a rectangle with per-corner radii, filled
 * with a colour or a two-colour gradient, with an optional border. The clip views also clip their
 * content to it.
 */
final class CanvasBackground {

    /** bgType: a plain fill, or a gradient from the start to the end colour. */
    static final int TYPE_FILL = 0;
    static final int TYPE_GRADIENT = 1;

    private final View view;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float[] radii = new float[8];

    int fillColor;
    int borderColor;
    int borderWidth;
    int bgType = TYPE_FILL;
    int startColor;
    int endColor;
    /** 0: top to bottom; 1: left to right. */
    int gradientAlign;

    private CanvasBackground(View view) {
        this.view = view;
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /** The background of view, made on first use and kept in the view's tag. */
    static CanvasBackground of(View view) {
        CanvasBackground background = (CanvasBackground) view.getTag(R.id.canvas_background);
        if (background == null) {
            background = new CanvasBackground(view);
            view.setTag(R.id.canvas_background, background);
        }
        return background;
    }

    void setCorners(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        radii[0] = radii[1] = leftTop;
        radii[2] = radii[3] = rightTop;
        radii[4] = radii[5] = rightBottom;
        radii[6] = radii[7] = leftBottom;
    }

    private void buildPath() {
        float inset = borderWidth / 2f;
        rect.set(inset, inset, view.getWidth() - inset, view.getHeight() - inset);
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
    }

    void draw(Canvas canvas) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        buildPath();
        if (bgType == TYPE_GRADIENT) {
            boolean horizontal = gradientAlign == 1;
            fillPaint.setShader(new LinearGradient(0, 0, horizontal ? view.getWidth() : 0,
                    horizontal ? 0 : view.getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
        } else {
            fillPaint.setShader(null);
            fillPaint.setColor(fillColor);
        }
        canvas.drawPath(path, fillPaint);
        if (borderWidth > 0 && borderColor != 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawPath(path, borderPaint);
        }
    }

    /** Paints the background, then the view's content clipped to the background shape. */
    void drawClipped(Canvas canvas, java.util.function.Consumer<Canvas> content) {
        draw(canvas);
        canvas.save();
        buildPath();
        canvas.clipPath(path);
        content.accept(canvas);
        canvas.restore();
    }
}
