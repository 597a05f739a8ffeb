/*
 * Base list fragment that wires a pull-to-refresh RecyclerView and a loading/empty/error status
 * view to a paging ListPresenter. onCreateView inflates the binding, then runs initIntentParams,
 * setupViews, initEvent and initViews in that order, and either loads at once or leaves the load
 * to onResume. Pull-down and status-view taps go to presenter.getRefreshDataList, pull-up goes to
 * getNextPageDataList. The presenter answers through the ListMvpView callbacks, which hand rows to
 * the abstract adapter hooks and update the refresh layout and status view.
 */
package com.lorlanex.android.base.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.FragmentMonthlyExamBinding;

import com.lorlanex.android.platform.mvp.ListMvpView;
import com.lorlanex.android.platform.mvp.ListPresenter;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

import java.util.List;

import refresh.OnRefreshLoadMoreListener;

public abstract class BasePageDataFragmentV3 <T> extends ModuleBaseFragment implements ListMvpView<T> {

    /**
     * True means the next onResume must show the loading view and refresh; it starts true, is
     * cleared by every onResume and by an eager load in onCreateView, and is set again in
     * onDestroyView.
     */
    protected boolean needLazyRefresh = true;

    protected HqwxRefreshLayout refreshLayout;

    protected RecyclerView recyclerView;

    protected RecyclerView.Adapter adapter;

    protected FragmentMonthlyExamBinding binding;

    protected ListPresenter<? super ListMvpView<T>> presenter;

    protected void initIntentParams() {
    }

    /**
     * Returning true defers the first load from onCreateView to onResume.
     */
    protected boolean isLazyLoad() {
        return false;
    }

    protected abstract RecyclerView.Adapter createAdapter();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    protected abstract ListPresenter<? super ListMvpView<T>> getPresenter();

    /**
     * The presenter is attached before createAdapter runs, so a subclass may use the presenter
     * while building its adapter. mLoadingStatusView must be set here because initEvent registers
     * a click listener on it right after.
     */
    protected void setupViews() {
        refreshLayout = binding.refreshLayout;
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);

        mLoadingStatusView = binding.loadingStatusView;

        presenter = getPresenter();
        presenter.onAttach(this);
        adapter = createAdapter();

        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
    }

    protected void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(HqwxRefreshLayout layout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(HqwxRefreshLayout layout) {
                refreshData();
            }
        });

        // Tapping the status view (e.g. its error state) shows the loading view and reloads from
        // the first row.
        mLoadingStatusView.setOnClickListener(view -> {
            showLoadingView();
            refreshData();
        });
    }

    protected void initViews() {
    }

    protected View getRootView() {
        return binding.getRoot();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: setupViews needs the binding, and initEvent needs refreshLayout and
        // mLoadingStatusView that setupViews assigns.
        binding = FragmentMonthlyExamBinding.inflate(inflater);
        initIntentParams();
        setupViews();
        initEvent();
        initViews();
        // With eager loading the flag is cleared here, so the onResume that follows does not load
        // a second time.
        if (!isLazyLoad()) {
            needLazyRefresh = false;
            refreshData();
        }
        return getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the fragment for a new load at its next onResume, since the recreated view has an
        // empty adapter.
        needLazyRefresh = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    protected void loadNextPage() {
        presenter.getNextPageDataList();
    }

    protected void refreshData() {
        presenter.getRefreshDataList();
    }

    @Override
    public void onError(boolean isRefresh, Throwable e) {
        // The refresh layout ends its running refresh or load-more in both cases; only a failed
        // refresh replaces the list with the error view, while a failed page load keeps the rows
        // already shown.
        refreshLayout.handleErrorData(isRefresh);
        if (isRefresh) {
            mLoadingStatusView.showErrorView();
        }
    }

    @Override
    public void onGetMoreListData(List<T> bannerInfos, boolean hasNextPage) {
        addDataToAdapter(bannerInfos);
        // The whole adapter is redrawn because addDataToAdapter only changes the backing data.
        adapter.notifyDataSetChanged();
        refreshLayout.handleFinishLoadMoreData(hasNextPage);
    }

    @Override
    public void onNoData() {
        refreshLayout.handleNoData();
        mLoadingStatusView.showEmptyView(getEmptyResourceId(), getEmptyDataTips());
    }

    @Override
    public void onNoMoreData() {
        // Only the refresh layout changes; rows already shown and the status view stay as they
        // are.
        refreshLayout.handleNoMoreData();
    }

    @Override
    public void onRefreshListData(List<T> bannerInfos, boolean hasNextPage) {
        // Refresh results replace the adapter's data instead of being appended to it.
        setAdapterData(bannerInfos);
        adapter.notifyDataSetChanged();
        refreshLayout.handleFinishRefreshData(hasNextPage);
    }

    protected abstract void addDataToAdapter(List<T> bannerInfos);

    protected abstract String getEmptyDataTips();

    protected abstract int getEmptyResourceId();

    protected abstract void setAdapterData(List<T> bannerInfos);

    @Override
    public void onResume() {
        super.onResume();
        // Runs for lazy fragments on their first resume and after a view rebuild; the flag is
        // cleared either way, so later resumes do not reload.
        if (needLazyRefresh) {
            showLoadingView();
            refreshData();
        }
        needLazyRefresh = false;
    }

    @Override
    public void showLoadingView() {
        // The full-screen loading view is only shown while the list is empty, so a refresh over
        // visible rows keeps them on screen.
        if (adapter == null || adapter.getItemCount() <= 0) {
            super.showLoadingView();
        }
    }
}
