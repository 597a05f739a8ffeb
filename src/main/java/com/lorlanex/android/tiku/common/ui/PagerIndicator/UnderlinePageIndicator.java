/*
 * Draws a bar one page-slot wide across the padded width, shifted by the pager's scroll progress
 * so it slides between slots. setViewPager registers this view as a listener and reads the current
 * item. An optional second listener, set with setOnPageChangeListener, receives each callback
 * after this view has updated. With fading on, which is the default, the bar's alpha drops to zero
 * when scrolling goes idle and returns to full while the pager moves.
 */
package com.lorlanex.android.tiku.common.ui.PagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A line under a pager's tabs marking the current page, following the scroll. With fading on,
 * the line fades out while the pager rests.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int position;
    private float offset;
    private boolean fades = true;

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#226BF0"));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        position = pager.getCurrentItem();
        invalidate();
    }

    public void setFades(boolean fades) {
        this.fades = fades;
        // Restoring full alpha means that turning fading off never leaves the bar stuck invisible
        // from an earlier idle state.
        paint.setAlpha(255);
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pages there is nothing to mark, and the slot width below would divide by a zero
        // count.
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            return;
        }
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) viewPager.getAdapter().getCount();
        // For example, 4 pages in 400 px of padded width give 100 px slots; at position 1 with
        // offset 0.25, the bar's left edge is paddingLeft + 125.
        float left = getPaddingLeft() + pageWidth * (position + offset);
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Storing the position and fraction on every scroll frame is what makes the bar follow the
        // finger instead of jumping.
        this.position = position;
        this.offset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // Clearing the offset snaps the bar exactly onto the selected slot.
        this.offset = 0;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When fading is off, the alpha is left alone, so the bar stays as it is.
        if (fades) {
            paint.setAlpha(state == ViewPager.SCROLL_STATE_IDLE ? 0 : 255);
            invalidate();
        }
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
