package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The filter row above a chapter list (subject and the like); it lays out the filter entries it holds.
 */
public class FilterView extends android.widget.LinearLayout {

    public FilterView(Context context) {
        super(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
