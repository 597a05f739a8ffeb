/*
 * Sends one batch request for resource details and hands the result to its view. The subscription
 * is stored in the view's CompositeDisposable, and the response is observed on the main thread.
 * The view is called only while isActive() holds. On success it gets the loaded data; otherwise it
 * gets the failure callback with the response's exception or the thrown error.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.mvp.BasePresenter;
import com.velrono.data.server.cspro.response.CSProResourceDetailBatchRes;

import api.CSProService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/** Asks for the download details (the file addresses) of a batch of resources of one subject. */
public class CSProDownloadPresenter extends BasePresenter<CSProDownloadContract.View> {

    /**
     * The caller passes the service in; the presenter does not look one up.
     */
    private final CSProService service;

    public CSProDownloadPresenter(CSProService service) {
        this.service = service;
    }

    /**
     * ids and types are comma-separated and pair up in order, e.g. "11,12" with "2,1". The
     * request is the signed-in user's ({@code userId} is that user).
     */
    public void requestDownloadUrl(long userId, int subjectId, String ids, String types, long productId) {
        // The request joins the view's CompositeDisposable, so disposing that also stops this
        // call.
        getMvpView().getCompositeSubscription().add(
                service.getResourceDetailBatch(AccountUtils.getPassport(), subjectId, ids, types, productId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<CSProResourceDetailBatchRes>() {
                            @Override
                            public void onNext(CSProResourceDetailBatchRes res) {
                                // Nothing reaches the view unless isActive() holds.
                                if (!isActive()) {
                                    return;
                                }
                                // A successful response without data also counts as a failure.
                                if (res.isSuccessful() && res.data != null) {
                                    getMvpView().onResourceDetailsLoaded(res.data);
                                } else {
                                    getMvpView().onGetDownloadUrlFailed(res.getHqException());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isActive()) {
                                    getMvpView().onGetDownloadUrlFailed(e);
                                }
                            }

                            // Nothing is left to do after the single response.
                            @Override
                            public void onComplete() {
                            }
                        }));
    }
}
