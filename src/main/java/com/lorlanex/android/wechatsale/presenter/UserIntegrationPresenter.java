/*
 * A presenter that fetches the official-account entry through the injected CourseScheduleApi and
 * reports it to the attached SaleInfoContract view. The request runs on the io scheduler, its
 * results are delivered on the main thread, and its disposable joins BasePresenter's composite
 * subscription.
 */
package com.lorlanex.android.wechatsale.presenter;

import com.lorlanex.android.platform.mvp.BasePresenter;
import com.velrono.data.courseschedule.CourseScheduleApi;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;

import exception.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks for the official-account entry shown beside the user's points and hands it to the attached
 * view: the bean, or null when the exam has none; a failed request goes to onLoadError.
 */
public class UserIntegrationPresenter extends BasePresenter<SaleInfoContract.ViewCallback> {

    private final CourseScheduleApi api;

    public UserIntegrationPresenter(CourseScheduleApi api) {
        this.api = api;
    }

    public void loadUserIntegration(String module, int secondCategory, int platform, String source) {
        getCompositeSubscription().add(api.getOfficialAccount(module, secondCategory, platform, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<WechatSaleRes>() {
                    @Override
                    public void onNext(WechatSaleRes res) {
                        // A response that arrives once the view is no longer active is dropped.
                        if (!isActive()) {
                            return;
                        }
                        if (res.isSuccessful()) {
                            getMvpView().onWechatSaleLoaded(res.data);
                        } else {
                            // An unsuccessful response is turned into an ApiException carrying the
                            // server message. The view then handles server and transport failures
                            // through the same onLoadError.
                            getMvpView().onLoadError(new ApiException(res.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors land here, and are reported only while the
                        // view is active.
                        if (isActive()) {
                            getMvpView().onLoadError(e);
                        }
                    }

                    // Completion needs no action, since the single result is handled in onNext.
                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
