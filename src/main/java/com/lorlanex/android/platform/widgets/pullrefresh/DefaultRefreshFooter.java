/*
 * A RefreshFooter for the SmartRefreshLayout library, built from one 48dp TextView. The layout
 * drives it through onStateChanged while pulling and loading, onFinish when a load ends, and
 * setNoMoreData when the list's end is reached or reset. The noMoreData flag freezes the text on
 * the no-more message, so later state changes and finishes cannot overwrite it.
 */
package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * A load-more footer placed in a layout: one line of text that follows the pull, "no more" once
 * the list has ended; the finished look stays for the set finish duration.
 */
public class DefaultRefreshFooter extends SimpleComponent implements RefreshFooter {

    private final TextView textView;
    private boolean noMoreData;
    /**
     * Returned from onFinish. The refresh layout keeps the finished text this many milliseconds
     * before closing the footer.
     */
    private int finishDuration = 500;

    public DefaultRefreshFooter(Context context) {
        this(context, null);
    }

    public DefaultRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF999999);
        textView.setGravity(Gravity.CENTER);
        textView.setText("上拉加载更多");
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        addView(textView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
    }

    /** How long (ms) the finished look stays before the footer closes. */
    public DefaultRefreshFooter setFinishDuration(int finishDuration) {
        this.finishDuration = finishDuration;
        return this;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (!noMoreData) {
            textView.setText(success ? "加载完成" : "加载失败");
        }
        return finishDuration;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        textView.setText(noMoreData ? "没有更多了" : "上拉加载更多");
        // Returning true tells the refresh layout that this footer shows the no-more state itself.
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (noMoreData) {
            return;
        }
        if (newState == RefreshState.ReleaseToLoad) {
            textView.setText("释放立即加载");
        } else if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) {
            textView.setText("正在加载...");
        } else if (newState == RefreshState.PullUpToLoad || newState == RefreshState.None) {
            textView.setText("上拉加载更多");
        }
    }
}
