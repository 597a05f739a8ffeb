/*
 * Replaces the spanned characters with its own label: getSize reports the label's width plus
 * padding and margins, and draw paints a rounded rectangle, an optional outline and the text. Both
 * methods borrow the line's text paint, set it to the label's size and colours, and put the size
 * back afterwards. The padding, stroke, margin and radius setters only store values, which the
 * next measure or draw reads. The spanned characters themselves are never drawn.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A text label drawn in place of the spanned text: its own text size and colour on a rounded
 * background, optionally outlined, with padding inside and a margin on the left and right.
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    private final String text;
    private final int backgroundColor;
    private final int textSize;
    private final int textColor;
    /**
     * Pixels, like the padding, margin and stroke fields. All default to 0, so a new span has no
     * padding, no margins and no outline.
     */
    private int radius;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int marginLeft;
    private int marginRight;
    private int strokeColor;
    private int strokeWidth;

    public RoundBackgroundSpan(Context context, String text, int backgroundColor, int textSize, int textColor,
            int radius) {
        // Null becomes an empty string, so measuring and drawing never see null. An empty label
        // still draws a box the size of its padding.
        this.text = text == null ? "" : text;
        this.backgroundColor = backgroundColor;
        this.textSize = textSize;
        this.textColor = textColor;
        this.radius = radius;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setStroke(int color, int width) {
        strokeColor = color;
        strokeWidth = width;
    }

    public void setMargin(int margin) {
        marginLeft = margin;
        marginRight = margin;
    }

    public void setMarginRight(int margin) {
        marginRight = margin;
    }

    /**
     * Same as setMarginRight.
     */
    public void setRightMargin(int margin) {
        setMarginRight(margin);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Measures with the label's text size on the caller's paint, then restores that paint's size,
     * because the same paint lays out the rest of the line.
     */
    private float textWidth(Paint paint) {
        float size = paint.getTextSize();
        paint.setTextSize(textSize);
        float width = paint.measureText(text);
        paint.setTextSize(size);
        return width;
    }

    @Override
    public int getSize(Paint paint, CharSequence source, int start, int end, Paint.FontMetricsInt fm) {
        // Example: margins 4, padding 6 and text 30 px wide give 4 + 6 + 30 + 6 + 4 = 50. The
        // float sum is truncated, so a fractional width is rounded down.
        return (int) (marginLeft + paddingLeft + textWidth(paint) + paddingRight + marginRight);
    }

    @Override
    public void draw(Canvas canvas, CharSequence source, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        float size = paint.getTextSize();
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        // The box leaves out the margins: its width is the text plus horizontal padding, and its
        // height is ascent to descent plus vertical padding.
        float width = paint.measureText(text) + paddingLeft + paddingRight;
        float height = textHeight + paddingTop + paddingBottom;
        float left = x + marginLeft;
        // Centres the box vertically in the line. With top 0, bottom 40 and a box height of 30,
        // rectTop is 5.
        float rectTop = top + (bottom - top - height) / 2f;
        RectF rect = new RectF(left, rectTop, left + width, rectTop + height);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The outline is drawn only for a positive width. It is centred on the box's edge, so half
        // of it lies outside the fill.
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // The baseline sits -ascent below the box's inner top, so the tallest glyphs start right
        // at the top padding.
        canvas.drawText(text, left + paddingLeft, rect.top + paddingTop - metrics.ascent, paint);
        // Restores the size, colour and style saved at the start for the text that follows in the
        // line.
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setStyle(style);
    }
}
