package com.lorlanex.android.distribution.ui.presenter;

import com.lorlanex.android.distribution.data.bean.DistributionApplySaveUploadBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * Submits the real-name application with its ID-card photos.
 */
public interface SubmitContract {

    interface SubmitView extends MvpView {
        void onSubmitSucceeded();

        void onError(Throwable throwable);
    }

    interface SubmitPresenter<V extends SubmitView> extends MvpPresenter<V> {
        /**
         * frontImagePath/backImagePath: newly picked photos, or null where the bean keeps the
         * address of the photo already submitted.
         */
        void submitRealApply(String token, String frontImagePath, String backImagePath, DistributionApplySaveUploadBean bean);
    }
}
