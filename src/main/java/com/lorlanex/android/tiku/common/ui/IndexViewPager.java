package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.platform.widgets.HackyViewPager;

/**
 * The pager of the home tabs; swiping can be turned off.
 */
public class IndexViewPager extends HackyViewPager {

    public IndexViewPager(Context context) {
        super(context);
    }

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the user can swipe between the tabs. */
    public void setScrollable(boolean scrollable) {
        setEnableSwipeScroll(scrollable);
    }
}
