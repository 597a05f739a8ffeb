package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The top edge of a pop-up panel: a line with a small notch pointing up at the x of the control
 * that opened it.
 */
public class DialogTopLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int centerX = -1;

    public DialogTopLine(Context context) {
        this(context, null);
    }

    public DialogTopLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** Puts the notch at x, in this view's coordinates. */
    public void renderCenter(int x) {
        centerX = x;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bottom = getHeight() - paint.getStrokeWidth();
        if (centerX < 0) {
            canvas.drawLine(0, bottom, getWidth(), bottom, paint);
            return;
        }
        float half = getHeight();
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(0, bottom);
        path.lineTo(centerX - half, bottom);
        path.lineTo(centerX, 0);
        path.lineTo(centerX + half, bottom);
        path.lineTo(getWidth(), bottom);
        canvas.drawPath(path, paint);
    }
}
