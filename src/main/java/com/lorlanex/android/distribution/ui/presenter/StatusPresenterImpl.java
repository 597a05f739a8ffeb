/*
 * Fetches the application state through the DistributionApi on the io scheduler and delivers it to
 * the attached view on the main thread. Each subscription goes into the presenter's composite
 * disposable. A response that is unsuccessful or has no data becomes an ApiException carrying the
 * response's code and message. Stream errors are passed to the view unchanged.
 */
package com.lorlanex.android.distribution.ui.presenter;

import com.lorlanex.android.distribution.data.response.DistributionRealApplyStatusRes;
import com.lorlanex.android.platform.mvp.BasePresenter;

import api.DistributionApi;
import exception.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class StatusPresenterImpl<V extends StatusContract.StatusView> extends BasePresenter<V>
        implements StatusContract.StatusPresenter<V> {

    private final DistributionApi api;

    public StatusPresenterImpl(DistributionApi api) {
        this.api = api;
    }

    @Override
    public void getRealApplyStatus(String token) {
        getCompositeDisposable().add(api.getRealApplyStatus(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DistributionRealApplyStatusRes>() {
                    @Override
                    public void onNext(DistributionRealApplyStatusRes res) {
                        // The view may have detached while the request was in flight; the result
                        // is then dropped.
                        if (getMvpView() == null) {
                            return;
                        }
                        // A successful response with null data counts as a failure, so
                        // onRealApplyStatus never receives null.
                        if (res.isSuccessful() && res.data != null) {
                            getMvpView().onRealApplyStatus(res.data);
                        } else {
                            getMvpView().onRealApplyStatusFailed(new ApiException(res.getStatusCode(), res.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with onNext, nothing is reported once the view has detached.
                        if (getMvpView() != null) {
                            getMvpView().onRealApplyStatusFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
