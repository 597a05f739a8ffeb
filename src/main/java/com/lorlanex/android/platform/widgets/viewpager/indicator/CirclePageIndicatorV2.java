/*
 * A subclass of the dot indicator with grey dots and a blue selected bar. Only drawDot is
 * overridden, so count, spacing and visibility follow the parent.
 */
package com.lorlanex.android.platform.widgets.viewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The dots of a share-poster pager: grey dots, the current one a wider blue bar.
 */
public class CirclePageIndicatorV2 extends CirclePageIndicator {

    private final RectF rect = new RectF();

    public CirclePageIndicatorV2(Context context) {
        this(context, null);
    }

    public CirclePageIndicatorV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicatorV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalPaint.setColor(Color.parseColor("#D8DCE5"));
        selectedPaint.setColor(Color.parseColor("#226BF0"));
    }

    @Override
    protected void drawDot(Canvas canvas, float cx, float cy, boolean selected) {
        if (!selected) {
            super.drawDot(canvas, cx, cy, false);
            return;
        }
        // The bar is centred where the dot would be and is twice its width, with corners of radius
        // so its ends are round. The bar reaches radius into each neighbouring gap.
        rect.set(cx - 2 * radius, cy - radius, cx + 2 * radius, cy + radius);
        canvas.drawRoundRect(rect, radius, radius, selectedPaint);
    }
}
