/*
 * Paging presenter that keeps the loaded rows in dataList and turns each response into one
 * ListMvpView callback. A next-page request asks for onePageCount rows starting after the rows
 * already held. A refresh asks again from row 0 for getPage() pages. handleCallBackWithDataList
 * merges the rows and decides from totalCount or the page size whether more data remains.
 */
package com.lorlanex.android.base.module;

import com.lorlanex.android.platform.mvp.AbstractListPresenter;
import com.lorlanex.android.platform.mvp.ListMvpView;

import java.util.List;

public abstract  class BasePageDataPresenter <T, V extends ListMvpView<T>> extends AbstractListPresenter<T, V> {

    /**
     * Negative means the server total is unknown; the end of the list is then judged only by a
     * page coming back short.
     */
    protected int totalCount = -1;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void getNextPageDataList() {
        // With 40 rows held and onePageCount 20, this requests rows 40 to 59.
        from = dataList.size();
        rowsCount = onePageCount;
        getData(dataList.size() == 0, false);
    }

    @Override
    public void getRefreshDataList() {
        from = 0;
        // A refresh reloads every page shown so far in one request, e.g. getPage() 3 with
        // onePageCount 20 asks for 60 rows from row 0.
        rowsCount = getPage() * onePageCount;
        getData(false, true);
    }

    @Override
    public void resetPage() {
        from = 0;
        dataList.clear();
        rowsCount = onePageCount;
    }

    /**
     * 处理数据回调
     */
    @Override
    public final void handleCallBackWithDataList(List<T> data, boolean isRefresh) {
        handleCallBackWithDataList(data, isRefresh, totalCount);
    }

    @Override
    public final void handleCallBackWithDataList(List<T> data, boolean isRefresh, int totalCount) {
        // Refresh results replace the held rows; page results are appended to them.
        if (isRefresh) {
            dataList.clear();
        }
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
            if (getMvpView() != null) {
                boolean noMoreData;
                if (totalCount >= 0) {
                    // Example with totalCount 45 and onePageCount 20: after 40 rows with a full
                    // page, more remains; after 45 rows, or any short page, there is no more.
                    noMoreData = !(dataList.size() < totalCount && data.size() >= onePageCount);
                } else {
                    noMoreData = !(data.size() >= onePageCount);

                }
                if (isRefresh) {
                    getMvpView().onRefreshListData(data, noMoreData);
                } else {
                    getMvpView().onGetMoreListData(data, noMoreData);
                }
            }
        } else if (getMvpView() != null) {
            // An empty response ends paging when rows are already held, and means an empty list
            // when none are.
            if (dataList.size() > 0) {
                getMvpView().onNoMoreData();
            } else {
                getMvpView().onNoData();
            }
        }
    }
}
