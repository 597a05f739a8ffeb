/*
 * Draws a rounded track across the view's width, with a rounded thumb on top whose width and
 * position follow the horizontal scroll of the RecyclerView passed to setupWithRecyclerView. That
 * call stores the list, adds a scroll listener and samples once, so the thumb is right before the
 * first scroll. After that, each scroll runs update, which turns the list's range, extent and
 * offset into two ratios and invalidates. onDraw only reads those ratios, so before setup the
 * thumb covers the whole track.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A short track under a horizontal list with a thumb that shows which part of the list is in view,
 * moving as the list scrolls.
 */
public class RecyclerViewHorizontalIndicator extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private RecyclerView recyclerView;
    /** Fraction of the list in view (thumb width) and how far it has scrolled (thumb offset). */
    private float extentRatio = 1f;
    private float offsetRatio;

    public RecyclerViewHorizontalIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewHorizontalIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewHorizontalIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#E8EBF0"));
        thumbPaint.setColor(Color.parseColor("#226BF0"));
    }

    public void setupWithRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update();
            }
        });
        update();
    }

    private void update() {
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        int offset = recyclerView.computeHorizontalScrollOffset();
        // When the whole list fits, or nothing is measured yet, the thumb is full width and at the
        // start; this also keeps range - extent from being zero in the division below.
        if (range <= 0 || extent >= range) {
            extentRatio = 1f;
            offsetRatio = 0f;
        } else {
            // Example: range 1000, extent 250 and offset 375 give extentRatio 0.25 and offsetRatio
            // 375 / 750 = 0.5.
            extentRatio = (float) extent / range;
            offsetRatio = (float) offset / (range - extent);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        // A single rect is reused, first for the track and then for the thumb, so the thumb is
        // painted over the track.
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float thumbWidth = width * extentRatio;
        // The thumb moves across the track minus its own width, so at offsetRatio 1 its right edge
        // meets the view's edge. With width 200 and the ratios above, the thumb is 50 px wide and
        // starts at 150 * 0.5 = 75.
        float left = (width - thumbWidth) * offsetRatio;
        rect.set(left, 0, left + thumbWidth, height);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
