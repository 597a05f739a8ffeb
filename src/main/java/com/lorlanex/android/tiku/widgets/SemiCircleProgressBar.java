/*
 * Draws two round-capped arcs, 6 dp thick, on the same oval: a full half-circle track and, over
 * it, a progress arc that sweeps progress percent of 180 degrees. setProgress clamps the value,
 * then either stores it at once or runs a ValueAnimator from the current value that writes
 * progress and invalidates on each frame. onDraw reads that shared field, so getProgress returns
 * what is on screen, which may be a value partway through an animation.
 */
package com.lorlanex.android.tiku.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A half ring, left to right over the top, filled to a percentage (the share of a chapter's
 * questions done); the fill can grow to its new value in a short animation.
 */
public class SemiCircleProgressBar extends View {

    private static final long ANIMATION_DURATION = 600;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /** 0 to 100. */
    private float progress;
    private ValueAnimator animator;

    public SemiCircleProgressBar(Context context) {
        this(context, null);
    }

    public SemiCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemiCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#E8EBF0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#226BF0"));
    }

    /** Sets the percentage (0-100), growing to it from the current value when animate is true. */
    public void setProgress(float progress, boolean animate) {
        // NaN becomes 0, and everything else is clamped: 130 gives 100 and -5 gives 0.
        float target = Float.isNaN(progress) ? 0 : Math.max(0, Math.min(progress, 100));
        if (animator != null) {
            // A running animation is stopped first so two animators never write progress at the
            // same time; the new one starts from wherever the old one stopped.
            animator.cancel();
        }
        if (!animate) {
            this.progress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(this.progress, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            SemiCircleProgressBar.this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = trackPaint.getStrokeWidth() / 2f;
        float width = getWidth();
        // Half a stroke of room is left so the ring stays inside the view. Width 200, height 80
        // and a 12 px stroke give radius min(100, 80) - 6 = 74 and centre y 80.
        float radius = Math.min(width / 2f, getHeight()) - half;
        float centerX = width / 2f;
        float centerY = half + radius;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(oval, 180, 180, false, trackPaint);
        // The arc starts at 180 degrees (the left end) and sweeps clockwise, so progress 50 sweeps
        // 90 degrees and stops at the top.
        canvas.drawArc(oval, 180, 180 * progress / 100f, false, progressPaint);
    }
}
