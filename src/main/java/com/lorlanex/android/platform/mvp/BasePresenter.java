package com.lorlanex.android.platform.mvp;

import io.reactivex.disposables.CompositeDisposable;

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
}
