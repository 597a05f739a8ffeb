package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * An empty view as tall as the status bar, keeping a full-screen page's title bar below it.
 */
public class StatusBarSeatView extends View {

    public StatusBarSeatView(Context context) {
        this(context, null);
    }

    public StatusBarSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                DisplayUtils.getStatusBarHeight(getContext()));
    }
}
