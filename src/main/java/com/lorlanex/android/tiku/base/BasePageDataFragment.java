/*
 * Builds a paged list screen in code, drives it through a ListPresenter and receives results
 * through the ListMvpView callbacks. onCreateView lays out the views and lets the subclass read
 * its arguments, build the adapter and add a bottom view. It then attaches the presenter and
 * starts a first load with the loading state shown. Pull-to-refresh and a tap on the status view
 * ask the presenter for the first page again, and load-more asks for the next page. The callbacks
 * replace or append data, stop the refresh or load-more animation, and switch to the empty or
 * error state. The presenter is detached in onDestroyView.
 */
package com.lorlanex.android.tiku.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.mvp.ListMvpView;
import com.lorlanex.android.platform.mvp.ListPresenter;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.CustomSmartRefreshLayout;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * A paged list page: a pull-to-refresh RecyclerView over the subclass's adapter, fed by the
 * subclass's list presenter, with loading, empty and error states and an optional bottom bar.
 * T is the type the presenter loads; V the adapter's item type (addDataToAdapter converts).
 */
public abstract class BasePageDataFragment<T, V> extends AppScreenAutoBaseFragment implements ListMvpView<T> {

    protected ViewBinding binding;
    protected CustomSmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected AbstractBaseRecycleViewAdapter<V> mAdapter;
    protected ListPresenter mPresenter;

    protected abstract void addDataToAdapter(List<T> data);

    protected abstract String getEmptyDataTips();

    protected abstract int getEmptyResourceId();

    protected abstract AbstractBaseRecycleViewAdapter<V> getListAdapter();

    protected abstract ListPresenter getPresenter();

    protected void initIntentParams() {
    }

    /** A view shown below the list, or null. */
    protected View getBottomView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        final FrameLayout root = new FrameLayout(inflater.getContext());
        // This binding only wraps the root built here, so code that reads binding gets this
        // layout.
        binding = new ViewBinding() {
            @NonNull
            @Override
            public View getRoot() {
                return root;
            }
        };
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mSmartRefreshLayout = new CustomSmartRefreshLayout(inflater.getContext());
        mRecyclerView = new RecyclerView(inflater.getContext());
        mSmartRefreshLayout.setRefreshContent(mRecyclerView);
        // A height of 0 with weight 1 lets the list fill the space left by the bottom view, which
        // is added later at its own height.
        content.addView(mSmartRefreshLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mLoadingStatusView = new LoadingDataStatusView(inflater.getContext());
        mLoadingStatusView.setVisibility(View.GONE);
        // The status view is added to the root after the content, so when shown it covers the
        // whole list.
        root.addView(mLoadingStatusView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Subclass parameters are read before initViews so getListAdapter can use them. The
        // presenter is attached before reloadData because the load goes through it.
        initIntentParams();
        initViews();
        View bottomView = getBottomView();
        if (bottomView != null) {
            content.addView(bottomView);
        }
        initEvent();
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
        reloadData();
        return root;
    }

    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = getListAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    protected void initEvent() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    mPresenter.getNextPageDataList();
                }
            }
        });
        mLoadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
    }

    protected void refreshData() {
        if (mPresenter != null) {
            mPresenter.getRefreshDataList();
        }
    }

    /** Shows the loading state and loads the list again. */
    protected void reloadData() {
        showLoadingView();
        refreshData();
    }

    @Override
    public void onRefreshListData(List<T> list, boolean noMoreData) {
        mLoadingStatusView.hide();
        // A refresh replaces the list: the old items are cleared before the new page is converted
        // and added.
        mAdapter.clearData();
        addDataToAdapter(list);
        mAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishRefresh();
        // noMoreData here turns load-more off, or on again, for the fresh list.
        mSmartRefreshLayout.setNoMoreData(noMoreData);
    }

    @Override
    public void onGetMoreListData(List<T> list, boolean noMoreData) {
        // Load-more appends to the rows already shown, and noMoreData decides whether load-more
        // ends for good or may be asked again.
        addDataToAdapter(list);
        mAdapter.notifyDataSetChanged();
        if (noMoreData) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onNoData() {
        mSmartRefreshLayout.finishRefresh();
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();
        // The adapter is cleared as well, so no stale rows remain under the empty state.
        showEmptyView();
    }

    @Override
    public void onNoMoreData() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onError(boolean isRefresh, Throwable e) {
        // A failed refresh may show the error view; a failed load-more only stops its animation
        // and keeps the rows.
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh(false);
            showError(e);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    public void showEmptyView() {
        mLoadingStatusView.showEmptyView(getEmptyResourceId(), getEmptyDataTips());
    }

    public void showError(@NonNull Throwable throwable) {
        // The error view replaces the list only when there is nothing to show; with rows already
        // loaded, a failed refresh leaves them in place.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            mLoadingStatusView.showErrorView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Detaching here pairs with the onAttach in onCreateView.
            mPresenter.onDetach();
        }
    }
}
