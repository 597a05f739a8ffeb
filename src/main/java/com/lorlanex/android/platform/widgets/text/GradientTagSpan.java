/*
 * Draws a tag in place of its spanned text: a rounded rectangle of fixed height with a horizontal
 * gradient fill and white text centred inside. Width comes from the text measured at the tag's own
 * text size plus padding. The layout pass calls getSize, which reserves that width plus a right
 * margin, and draw paints the tag. Both borrow the caller's shared Paint and put back what they
 * change, so the text after the tag is unaffected.
 */
package com.lorlanex.android.platform.widgets.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

/**
 * A tag drawn in place of the spanned text (such as "峰会" before a title): white text on a
 * rounded, left-to-right gradient of the given height, with a margin on its right. The gradient
 * runs from the tag colour to itself unless start and end colours are set.
 */
public class GradientTagSpan extends ReplacementSpan {

    private final String text;
    private final int height;
    private int bgStartColor;
    private int bgEndColor;
    private int radius;
    private float textPaintTextSize;
    private int rightMarginDpValue;
    private final RectF rect = new RectF();

    public GradientTagSpan(Context context, int colorResId, String text, int height) {
        this.text = text == null ? "" : text;
        this.height = height;
        bgStartColor = ContextCompat.getColor(context, colorResId);
        bgEndColor = bgStartColor;
        radius = height / 4;
        // Defaults scale with the height. For example, height 40 gives 10 px corners and a 28 px
        // text size.
        textPaintTextSize = height * 0.7f;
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

    /**
     * The text is measured at the tag's text size, and height/2 of padding is added, split over
     * both sides. For example, text 56 px wide with height 40 gives 76. The paint's own size is
     * restored because the paint belongs to the surrounding text.
     */
    private float tagWidth(Paint paint) {
        float size = paint.getTextSize();
        paint.setTextSize(textPaintTextSize);
        float width = paint.measureText(text) + height / 2f;
        paint.setTextSize(size);
        return width;
    }

    @Override
    public int getSize(Paint paint, CharSequence source, int start, int end, Paint.FontMetricsInt fm) {
        // The margin is added after rounding. It only moves later text along; the rectangle in
        // draw does not cover it.
        return Math.round(tagWidth(paint)) + rightMarginDpValue;
    }

    @Override
    public void draw(Canvas canvas, CharSequence source, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
        float width = tagWidth(paint);
        // Centres the tag in the line box. For example, top 0, bottom 60 and height 40 give tagTop
        // 10.
        float tagTop = (top + bottom - height) / 2f;
        rect.set(x, tagTop, x + width, tagTop + height);
        // Colour, size and shader are saved here so each one can be put back on the shared paint
        // after drawing.
        int color = paint.getColor();
        float size = paint.getTextSize();
        Shader shader = paint.getShader();
        // CLAMP holds the end colours past the rectangle's edges. When start and end are equal,
        // the fill is flat.
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, bgStartColor, bgEndColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The old shader goes back before the text is drawn, so the text is plain white rather
        // than gradient.
        paint.setShader(shader);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textPaintTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Because ascent is negative, this puts the baseline so the text's ascent-to-descent
        // middle sits on the rectangle's centre. For example, centerY 30, ascent -26 and descent 7
        // give a baseline of 39.5.
        canvas.drawText(text, rect.centerX(), rect.centerY() - (metrics.ascent + metrics.descent) / 2f, paint);
        // Sets alignment to LEFT and restores the saved size and colour before returning the
        // paint.
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(size);
        paint.setColor(color);
    }
}
