/*
 * Pairs a view with a presenter for loading the real-name application state. getRealApplyStatus
 * takes the user's token, and the presenter answers through one of the view's two callbacks.
 */
package com.lorlanex.android.distribution.ui.presenter;

import com.lorlanex.android.distribution.data.response.DistributionRealApplyStatusRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * Loads the review state of the user's real-name application.
 */
public interface StatusContract {

    interface StatusView extends MvpView {
        void onRealApplyStatus(DistributionRealApplyStatusRes.RealApplyStatusInfo statusInfo);

        /**
         * Receives both stream errors and unsuccessful responses.
         */
        void onRealApplyStatusFailed(Throwable throwable);
    }

    interface StatusPresenter<V extends StatusView> extends MvpPresenter<V> {
        void getRealApplyStatus(String token);
    }
}
