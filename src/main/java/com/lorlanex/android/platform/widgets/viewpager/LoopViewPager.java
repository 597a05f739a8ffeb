package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager that turns to the next page by itself every change delay while it is on screen
 * and not touched, going round to the first page after the last.
 */
public class LoopViewPager extends ViewPager {

    private long changeDelay = 3000;
    private boolean touching;
    private final Runnable changeTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!touching && adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, changeDelay);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Milliseconds between two automatic page turns. */
    public void setChangeDelay(long changeDelay) {
        this.changeDelay = changeDelay;
        restart();
    }

    private void restart() {
        removeCallbacks(changeTask);
        if (isAttachedToWindow()) {
            postDelayed(changeTask, changeDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(changeTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        if (!touching) {
            restart();
        }
        return super.dispatchTouchEvent(ev);
    }
}
