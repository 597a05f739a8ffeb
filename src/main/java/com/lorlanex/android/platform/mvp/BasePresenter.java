package com.lorlanex.android.platform.mvp;

import com.lorlanex.android.platform.server.BaseRes;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the attached view and the subscriptions made for it. Detaching drops the view and
 * disposes every subscription still running.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private V mMvpView;
    private CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
        if (mCompositeSubscription.isDisposed()) {
            mCompositeSubscription = new CompositeDisposable();
        }
    }

    @Override
    public void onDetach() {
        mMvpView = null;
        mCompositeSubscription.dispose();
    }

    public V getMvpView() {
        return mMvpView;
    }

    /** Whether a view is attached and still able to show results. */
    public boolean isActive() {
        return mMvpView != null && mMvpView.isActive();
    }

    public CompositeDisposable getCompositeSubscription() {
        return mCompositeSubscription;
    }

    /** The same subscriptions, under the name newer presenters use. */
    public CompositeDisposable getCompositeDisposable() {
        return mCompositeSubscription;
    }

    /**
     * Runs the request off the main thread. While a view is attached, a successful answer goes to onSuccess, and a
     * failed answer's error, or the request's own, to onFailure.
     */
    protected <R extends BaseRes> void request(Observable<R> call, Consumer<R> onSuccess, Consumer<Throwable> onFailure) {
        mCompositeSubscription.add(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    if (res.isSuccessful()) {
                        onSuccess.accept(res);
                    } else {
                        onFailure.accept(res.getHqException());
                    }
                }, e -> {
                    if (isActive()) {
                        onFailure.accept(e);
                    }
                }));
    }
}
