package com.lorlanex.android.platform.mvp;

/**
 * The list presenter most screens extend; paging as in {@link AbstractListPresenter}.
 */
public abstract class BaseListPresenter<T, V extends ListMvpView<T>> extends AbstractListPresenter<T, V> {
}
