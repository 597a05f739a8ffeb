/*
 * Sends one share report per call through the shared points client. The request runs on an IO
 * thread, and the answer is delivered on the main thread to the view, together with the contentId
 * the call was given.
 */
package com.velrono.data.server.integration.share;

import com.lorlanex.android.platform.mvp.BasePresenter;
import com.velrono.data.server.integration.IntegrationDataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Sends the share report and tells the view the points it earned, or why it failed. */
public class NotifyShareCreditPresenter extends BasePresenter<NotifyShareCreditContract.INotifyShareCreditMvpView>
        implements NotifyShareCreditContract.INotifyShareCreditMvpPresenter {

    @Override
    public void notifyShareCredit(String token, String type, String contentType, String task, long contentId) {
        // The subscription is kept in getCompositeSubscription() with the presenter's other
        // subscriptions.
        getCompositeSubscription().add(IntegrationDataManager.getInstance().getIntegrationApi()
                .notifyShareCredit(token, type, contentType, task, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Drops the answer when isActive() is false, so getMvpView() is not called
                    // then.
                    if (!isActive()) {
                        return;
                    }
                    if (res != null && res.isSuccessful()) {
                        // res.data is the int number of points the share earned, passed on as
                        // credit.
                        getMvpView().onNotifyShareCreditSuccess(res.data, contentId);
                    } else {
                        // A null or unsuccessful response counts as a failure with a null
                        // Throwable, which sets it apart from a network or parse error.
                        getMvpView().onNotifyShareCreditFailed(null, contentId);
                    }
                }, throwable -> {
                    // Errors are likewise dropped while the presenter is not active.
                    if (isActive()) {
                        getMvpView().onNotifyShareCreditFailed(throwable, contentId);
                    }
                }));
    }
}
