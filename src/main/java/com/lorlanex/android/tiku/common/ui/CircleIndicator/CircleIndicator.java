package com.lorlanex.android.tiku.common.ui.CircleIndicator;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.platform.widgets.viewpager.indicator.CirclePageIndicator;

/**
 * The dots under a pager of the question bank's pages (guides, banners), one per page.
 */
public class CircleIndicator extends CirclePageIndicator {

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
