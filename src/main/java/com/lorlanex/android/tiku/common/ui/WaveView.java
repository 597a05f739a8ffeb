/*
 * Paints two white sine waves, each filled down to the bottom edge: a faded one first, then an
 * opaque one a quarter period ahead drawn over it. Both are built with one shared Path and Paint,
 * which are reset and given a new alpha on each call.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wave at the foot of the brushing record's header: two overlapping light sine waves filled
 * down to the bottom edge.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWave(canvas, 0f, 0x66);
        drawWave(canvas, (float) Math.PI / 2, 0xFF);
    }

    private void drawWave(Canvas canvas, float phase, int alpha) {
        int width = getWidth();
        int height = getHeight();
        float amplitude = height / 4f;
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            // The curve is centred at half the height with an amplitude of height/4, so it stays
            // within the middle half; one period spans the width, and max(width, 1) avoids
            // dividing by zero.
            float y = height / 2f + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(width, 1) + phase);
            path.lineTo(x, y);
        }
        path.lineTo(width, height);
        path.close();
        paint.setAlpha(alpha);
        canvas.drawPath(path, paint);
    }
}
