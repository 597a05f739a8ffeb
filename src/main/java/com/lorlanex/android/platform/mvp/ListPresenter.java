/*
 * Presenter contract for a paged list: refresh, next page, page size.
 */
package com.lorlanex.android.platform.mvp;

public interface ListPresenter<V extends MvpView> extends MvpPresenter<V> {

    void getNextPageDataList();

    void getRefreshDataList();

    void setOnePageCount(int onePageCount);
}
