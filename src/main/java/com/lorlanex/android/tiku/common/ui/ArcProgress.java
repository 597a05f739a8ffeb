/*
 * Draws a fixed, half-transparent white arc with round caps, 4dp thick, and exposes no progress
 * value. onDraw fits the ring into the largest square that starts at the view's top-left corner.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The open ring behind the home header's accuracy figure: a 270-degree arc, open at the bottom.
 */
public class ArcProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is given in dp and converted to pixels by screen density, so 4dp
        // becomes 12px at density 3.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#80FFFFFF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        // The square is inset by half the stroke so the thick line is not clipped at the view's
        // edges. For a 100×80 view with a 12px stroke, the oval spans 6 to 74 on both axes.
        oval.set(half, half, size - half, size - half);
        // Android measures angles clockwise from three o'clock, so the arc starts at 135° and its
        // 270° sweep ends at 45°, leaving a 90° gap centred at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
    }
}
