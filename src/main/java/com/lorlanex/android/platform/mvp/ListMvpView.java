package com.lorlanex.android.platform.mvp;

import java.util.List;

/**
 * A paged list view: the first page (refresh), further pages, and the empty and end states.
 */
public interface ListMvpView<T> extends MvpView {

    void onRefreshListData(List<T> list, boolean noMoreData);

    void onGetMoreListData(List<T> list, boolean noMoreData);

    void onNoData();

    void onNoMoreData();

    void onError(boolean isRefresh, Throwable e);
}
