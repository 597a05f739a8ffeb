package com.lorlanex.android.tiku.common.ui.CircleIndicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The dots under a looping banner pager: one per real banner, not per page (the pager's edge
 * copies are counted with the banners they repeat).
 */
public class LooperCircleIndicator extends CircleIndicator {

    public LooperCircleIndicator(Context context) {
        super(context);
    }

    public LooperCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LooperCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
