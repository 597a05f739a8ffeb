package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's SmartRefreshLayout, with shorthands for ending a refresh or load.
 */
public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    private int mFooterViewFinishDuration = 300;

    public CustomSmartRefreshLayout(Context context) {
        super(context);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void finishRefreshFailed() {
        finishRefresh(false);
    }

    /** How long the footer stays after a load ends, in milliseconds. */
    public void setFooterViewFinishDuration(int duration) {
        mFooterViewFinishDuration = duration;
    }

    /** Every page is loaded. */
    public void handleNoMoreData() {
        finishRefresh();
        finishLoadMoreWithNoMoreData();
    }
}
