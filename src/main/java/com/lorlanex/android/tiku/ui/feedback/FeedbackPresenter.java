/*
 * Runs FeedbackController.post on an io thread and hands the outcome to the view on the main
 * thread: success when post returns, onSubmitError with anything it throws. The subscription goes
 * into the presenter's composite disposable, so disposing that also drops a pending result.
 */
package com.lorlanex.android.tiku.ui.feedback;

import android.content.Context;

import com.lorlanex.android.platform.mvp.BasePresenter;
import com.lorlanex.android.tiku.utils.local_log.FeedbackController;

import contract.FeedbackContract;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the feedback through FeedbackController off the main thread and reports the outcome to the
 * attached view.
 */
public class FeedbackPresenter<V extends FeedbackContract.View> extends BasePresenter<V>
        implements FeedbackContract.Presenter<V> {

    @Override
    public void postFeedback(Context context, String content, int feedbackType, int proType) {
        getCompositeDisposable().add(Observable
                .fromCallable(() -> {
                    FeedbackController.getInstance().post(content, feedbackType, proType);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    // The view may have detached while the post ran; then neither callback is
                    // made.
                    if (isActive()) {
                        getMvpView().onSubmitSuccess();
                    }
                }, e -> {
                    if (isActive()) {
                        getMvpView().onSubmitError(e);
                    }
                }));
    }
}
