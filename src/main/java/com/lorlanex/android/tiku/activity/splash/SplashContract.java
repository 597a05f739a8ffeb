package com.lorlanex.android.tiku.activity.splash;

import android.view.ViewGroup;

import com.lorlanex.android.platform.mvp.MvpView;

/**
 * What the splash presenters report: the automatic sign-in's outcome, and the splash ad's.
 */
public interface SplashContract {

    interface View extends MvpView {
        void onLoginSuccess();

        void onLoginFailed();
    }

    /** Signs the stored user in again; loading the splash data is that sign-in. */
    interface Presenter<V extends View> extends SplashMvpContract.SplashPresenter<V> {
        void autoLogin();

        @Override
        default void loadData() {
            autoLogin();
        }
    }

    interface AdView extends MvpView {
        /** Where a loaded ad is shown. */
        ViewGroup getAdContainer();

        void onAdDismissed();

        void onAdLoadFailed();
    }

    interface AdPresenter<V extends AdView> extends SplashMvpContract.SplashAdPresenterContract<V> {
    }
}
