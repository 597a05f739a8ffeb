package com.lorlanex.android.tiku.common.ui.LoopViewPager;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.platform.widgets.HackyViewPager;

/**
 * The pager of a looping banner; swiping can be turned off.
 */
public class LoopViewPager extends HackyViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        setEnableSwipeScroll(scrollable);
    }
}
