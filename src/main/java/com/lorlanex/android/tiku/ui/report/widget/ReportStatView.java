package com.lorlanex.android.tiku.ui.report.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of a report's answering-behaviour figures; it lays out the figures it holds.
 */
public class ReportStatView extends LinearLayout {

    public ReportStatView(Context context) {
        super(context);
    }

    public ReportStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int max;
    private int progress;

    /** The questions answered against the most any user answered: drawn as a filled share of the row. */
    public void setMax(int max) {
        this.max = max;
        setWillNotDraw(false);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (max > 0) {
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setColor(android.graphics.Color.parseColor("#226BF0"));
            float right = getWidth() * Math.min(1f, progress / (float) max);
            canvas.drawRect(0, 0, right, getHeight(), paint);
        }
    }
}
