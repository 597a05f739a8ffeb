/*
 * Draws a circle inset by half the border width, so the border stays inside the view. The fill is
 * either a whole oval or, when halfFilled, only its lower half. The border is stroked over the
 * fill when its width is above zero. Each setter stores its value and invalidates the view, so the
 * next onDraw uses it.
 */
package com.lorlanex.android.tiku.question.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round background of an answer-card number: a filled circle with a border. Half filled, only
 * the lower half is filled (a partly right answer).
 */
public class CircularProgressView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int borderWidth;
    private boolean halfFilled;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paints start transparent, so nothing shows until a color is set.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    /**
     * The width is rounded to whole pixels: 1.5 becomes 2 and 2.4 becomes 2.
     */
    public void setBorderWidth(float borderWidth) {
        setBorderWidth(Math.round(borderWidth));
    }

    public boolean isHalfFilled() {
        return halfFilled;
    }

    public void setHalfFilled(boolean halfFilled) {
        this.halfFilled = halfFilled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so an inset of half its width keeps it inside:
        // width 4 in a 40×40 view gives an oval from 2 to 38.
        float inset = borderWidth / 2f;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (halfFilled) {
            // With y pointing down, a 180° sweep from 0° runs through the bottom, and the filled
            // arc closes along the horizontal diameter.
            canvas.drawArc(oval, 0, 180, false, fillPaint);
        } else {
            canvas.drawOval(oval, fillPaint);
        }
        // The border is drawn after the fill, so it lies on top; a zero width would otherwise
        // stroke a hairline.
        if (borderWidth > 0) {
            canvas.drawOval(oval, borderPaint);
        }
    }
}
