/*
 * Reports every scroll offset change to a single listener, passing the new and old offsets as they
 * reach onScrollChanged.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that tells its listener each time it scrolls (a report page changes its title
 * bar style past a certain distance).
 */
public class CustomScrollView extends NestedScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private ScrollViewListener scrollViewListener;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops the reports.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The base class handles the change first; the listener then gets the same new and old
        // offsets, in pixels.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
