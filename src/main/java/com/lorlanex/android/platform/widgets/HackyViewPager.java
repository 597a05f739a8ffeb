/*
 * A ViewPager whose swiping can be switched off and whose one-argument setCurrentItem uses a
 * stored smooth-scroll choice. Both touch overrides return false when swiping is off, which passes
 * the gesture on to other views. They also return false when the base pager throws
 * IllegalArgumentException while handling an event.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off, and that ignores the touch errors zoomable pages
 * can cause.
 */
public class HackyViewPager extends ViewPager {

    /**
     * Read on every touch event. When false, both touch overrides refuse every gesture, but
     * setCurrentItem can still change pages.
     */
    private boolean enableSwipeScroll = true;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableSwipeScroll(boolean enable) {
        this.enableSwipeScroll = enable;
    }

    private boolean enableSmoothScroll = true;

    /** Whether setCurrentItem(item) scrolls to the page or jumps to it. */
    public void setEnableSmoothScroll(boolean enable) {
        this.enableSmoothScroll = enable;
    }

    @Override
    public void setCurrentItem(int item) {
        // Sends the one-argument form through the two-argument one, so callers of
        // setCurrentItem(item) get the stored choice instead of the base class's own.
        super.setCurrentItem(item, enableSmoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableSwipeScroll) {
            return false;
        }
        // An IllegalArgumentException from the base pager is caught, and the event is reported as
        // not consumed instead of being thrown on to the app.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableSwipeScroll) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
