package com.lorlanex.android.platform.mvp;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a list by row offset. Subclasses load rows [from, from + rowsCount) in
 * {@link #getData} and hand them to {@link #handleCallBackWithDataList}, which keeps all rows
 * loaded so far and tells the view which page state it is in.
 */
public abstract class AbstractListPresenter<T, V extends ListMvpView<T>> extends BasePresenter<V>
        implements ListPresenter<V> {

    protected int onePageCount = 10;
    protected int from = 0;
    protected int rowsCount = onePageCount;
    protected final List<T> dataList = new ArrayList<>();

    /**
     * Loads rows from {@link #from}, {@link #rowsCount} of them.
     */
    protected abstract void getData(boolean firstLoad, boolean isRefresh);

    @Override
    public void setOnePageCount(int onePageCount) {
        this.onePageCount = onePageCount;
        this.rowsCount = onePageCount;
    }

    /** Pages loaded so far, at least one. */
    protected int getPage() {
        int pages = (dataList.size() + onePageCount - 1) / onePageCount;
        return Math.max(pages, 1);
    }

    @Override
    public void getNextPageDataList() {
        from = dataList.size();
        rowsCount = onePageCount;
        getData(dataList.size() == 0, false);
    }

    /** Reloads every page loaded so far in one request. */
    @Override
    public void getRefreshDataList() {
        from = 0;
        rowsCount = getPage() * onePageCount;
        getData(false, true);
    }

    public void resetPage() {
        from = 0;
        dataList.clear();
        rowsCount = onePageCount;
    }

    public void handleCallBackWithDataList(List<T> data, boolean isRefresh) {
        handleCallBackWithDataList(data, isRefresh, -1);
    }

    /**
     * A totalCount of 0 or more ends the list when all rows are loaded; below 0 the list ends
     * with the first page shorter than a full page.
     */
    public void handleCallBackWithDataList(List<T> data, boolean isRefresh, int totalCount) {
        if (isRefresh) {
            dataList.clear();
        }
        V view = getMvpView();
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
            if (view != null) {
                boolean noMoreData = totalCount >= 0
                        ? !(dataList.size() < totalCount && data.size() >= onePageCount)
                        : data.size() < onePageCount;
                if (isRefresh) {
                    view.onRefreshListData(data, noMoreData);
                } else {
                    view.onGetMoreListData(data, noMoreData);
                }
            }
        } else if (view != null) {
            if (dataList.size() > 0) {
                view.onNoMoreData();
            } else {
                view.onNoData();
            }
        }
    }
}
