package com.lorlanex.android.platform.mvp;

/**
 * A view a presenter reports to. Presenters deliver results only while {@link #isActive()}.
 */
public interface MvpView {

    boolean isActive();

    void showLoading();

    void hideLoading();

    void showLoadingView();

    void hideLoadingView();
}
