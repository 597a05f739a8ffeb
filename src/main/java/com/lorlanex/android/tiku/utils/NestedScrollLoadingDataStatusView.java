package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

/**
 * The loading, empty and error states of a page that sits in a nested-scrolling parent (a
 * pull-to-refresh home page).
 */
public class NestedScrollLoadingDataStatusView extends LoadingDataStatusView {

    public NestedScrollLoadingDataStatusView(Context context) {
        super(context);
    }

    public NestedScrollLoadingDataStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollLoadingDataStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showLoading() {
        showLoadingProgressBarView();
    }
}
