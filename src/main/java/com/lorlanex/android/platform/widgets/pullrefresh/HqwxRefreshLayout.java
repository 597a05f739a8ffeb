/*
 * Owns a SmartRefreshLayout whose content is a RecyclerView with a vertical LinearLayoutManager,
 * and forwards listeners and finish calls to it. The app-level refresh listeners are wrapped so
 * they receive this layout instead of the library's RefreshLayout. Once a refresh or load-more
 * starts, the caller ends it with one of the finish or handle methods. The handle methods also set
 * whether more pages remain, which decides whether load-more can fire again.
 */
package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import refresh.OnRefreshListener;
import refresh.OnRefreshLoadMoreListener;

/**
 * A pull-to-refresh list: a RecyclerView inside a SmartRefreshLayout. The handle* methods end
 * the refresh or load-more in progress according to what the load returned.
 */
public class HqwxRefreshLayout extends FrameLayout {

    private final SmartRefreshLayout mSmartRefreshLayout;
    private final RecyclerView mRecyclerView;
    /**
     * Passed to finishLoadMore as its delay in milliseconds. finishLoadMore(boolean) and
     * handleErrorData do not use it.
     */
    private int mFooterViewFinishDuration = 300;

    public HqwxRefreshLayout(Context context) {
        this(context, null);
    }

    public HqwxRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HqwxRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSmartRefreshLayout = new SmartRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Makes the RecyclerView the scrolling content that the refresh header and footer follow.
        mSmartRefreshLayout.setRefreshContent(mRecyclerView);
        addView(mSmartRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SmartRefreshLayout getmSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        mSmartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                listener.onRefresh(HqwxRefreshLayout.this);
            }
        });
    }

    /**
     * Takes the library's listener type directly, so the callback receives the library's
     * RefreshLayout rather than this layout.
     */
    public void setOnLoadMoreListener(com.scwang.smart.refresh.layout.listener.OnLoadMoreListener listener) {
        mSmartRefreshLayout.setOnLoadMoreListener(listener);
    }

    public void setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        // Registers the refresh and load-more callbacks together, each forwarded with this layout
        // as its argument.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(
                new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        listener.onRefresh(HqwxRefreshLayout.this);
                    }

                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        listener.onLoadMore(HqwxRefreshLayout.this);
                    }
                });
    }

    public void setEnableRefresh(boolean enabled) {
        mSmartRefreshLayout.setEnableRefresh(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        mSmartRefreshLayout.setEnableLoadMore(enabled);
    }

    public void setNoMoreData(boolean noMoreData) {
        mSmartRefreshLayout.setNoMoreData(noMoreData);
    }

    /** How long the footer stays after a load ends, in milliseconds. */
    public void setFooterViewFinishDuration(int duration) {
        mFooterViewFinishDuration = duration;
    }

    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    public void finishRefresh(boolean success) {
        mSmartRefreshLayout.finishRefresh(success);
    }

    public void finishRefreshWithNoMoreData() {
        mSmartRefreshLayout.finishRefreshWithNoMoreData();
    }

    public void finishLoadMore() {
        // With the default of 300, the load-more ends 300 ms after this call.
        mSmartRefreshLayout.finishLoadMore(mFooterViewFinishDuration);
    }

    public void finishLoadMore(boolean success) {
        mSmartRefreshLayout.finishLoadMore(success);
    }

    /** A refresh loaded the first page; noMoreData when it was also the last. */
    public void handleFinishRefreshData(boolean noMoreData) {
        if (noMoreData) {
            mSmartRefreshLayout.finishRefreshWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishRefresh();
            // A refresh brings back the first page. Clearing the flag lets load-more run again
            // after an earlier last page had turned it off.
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    /** A further page loaded; noMoreData when it was the last. */
    public void handleFinishLoadMoreData(boolean noMoreData) {
        if (noMoreData) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(mFooterViewFinishDuration);
        }
    }

    /** The list is empty. */
    public void handleNoData() {
        // Ends both a refresh and a load-more, whichever is running.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /** Every page is loaded. */
    public void handleNoMoreData() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /** The refresh or load-more failed. */
    public void handleErrorData(boolean isRefresh) {
        // isRefresh picks which of the two ends as failed, so the header or the footer shows the
        // failure.
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }
}
