package com.lorlanex.android.platform.widgets.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * A tag in front of a title ("免费", "峰会"): the tag text in white on a rounded box of the given
 * height, filled with the tag colour or, once both are set, a left-to-right gradient.
 */
public class GradientTagSpan extends ReplacementSpan {

    private final String text;
    private final int height;
    private final int color;
    private int bgStartColor;
    private int bgEndColor;
    private int radius;
    private float textPaintTextSize;
    private int rightMarginDpValue;
    private final int padding;

    public GradientTagSpan(Context context, int colorRes, String text, int height) {
        this.text = text;
        this.height = height;
        this.color = ContextCompat.getColor(context, colorRes);
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = Math.round(2 * density);
        this.padding = Math.round(4 * density);
        this.rightMarginDpValue = Math.round(4 * density);
        this.textPaintTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics());
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public float getTextPaintTextSize() {
        return textPaintTextSize;
    }

    public void setTextPaintTextSize(float textPaintTextSize) {
        this.textPaintTextSize = textPaintTextSize;
    }

    public int getRightMarginDpValue() {
        return rightMarginDpValue;
    }

    public void setRightMarginDpValue(int rightMarginDpValue) {
        this.rightMarginDpValue = rightMarginDpValue;
    }

    public int getBgStartColor() {
        return bgStartColor;
    }

    public void setBgStartColor(int bgStartColor) {
        this.bgStartColor = bgStartColor;
    }

    public int getBgEndColor() {
        return bgEndColor;
    }

    public void setBgEndColor(int bgEndColor) {
        this.bgEndColor = bgEndColor;
    }

    private float tagWidth() {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textPaintTextSize);
        return paint.measureText(text) + 2 * padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence source, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(tagWidth()) + rightMarginDpValue;
    }

    @Override
    public void draw(Canvas canvas, CharSequence source, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        float width = tagWidth();
        float boxTop = top + (bottom - top - height) / 2f;
        RectF box = new RectF(x, boxTop, x + width, boxTop + height);
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (bgStartColor != 0 && bgEndColor != 0) {
            bg.setShader(new LinearGradient(box.left, 0, box.right, 0, bgStartColor, bgEndColor,
                    Shader.TileMode.CLAMP));
        } else {
            bg.setColor(color);
        }
        canvas.drawRoundRect(box, radius, radius, bg);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textPaintTextSize);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = box.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, x + padding, baseline, textPaint);
    }
}
