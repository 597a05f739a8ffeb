package com.zaltenex.newclass.cspro.presenter;

import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.cspro.entity.CSProResourceDetailBean;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/** Fetching the download addresses of CSPro resources. */
public interface CSProDownloadContract {

    interface View extends MvpView {
        /** The requests the presenter makes are kept here and end with the view. */
        CompositeDisposable getCompositeSubscription();

        void onResourceDetailsLoaded(List<CSProResourceDetailBean> data);

        void onGetDownloadUrlFailed(Throwable e);
    }
}
