package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The refresh layout around a horizontal list: its footer is pulled out from the list's end
 * (the home page's live list uses the pull as "see more").
 */
public class CustomRefreshHorizontal extends SmartRefreshLayout {

    public CustomRefreshHorizontal(Context context) {
        super(context);
    }

    public CustomRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
