package com.lorlanex.android.tiku.activity.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * The splash screen's side: what it does next after the sign-in and the ad. A successful
 * sign-in goes on to the splash; a failed one signs the user out first. A closed ad proceeds; an
 * ad that failed to load resumes the normal flow.
 */
public interface SplashMvpContract {

    interface SplashView extends SplashContract.View {
        void onInitRequested();

        void onLogoutThenInit();

        @Override
        default void onLoginSuccess() {
            onInitRequested();
        }

        @Override
        default void onLoginFailed() {
            onLogoutThenInit();
        }
    }

    interface SplashAdView extends SplashContract.AdView {
        FrameLayout getRootContainer();

        void onProceedRequested();

        void onResumeRequested();

        @Override
        default ViewGroup getAdContainer() {
            return getRootContainer();
        }

        @Override
        default void onAdDismissed() {
            onProceedRequested();
        }

        @Override
        default void onAdLoadFailed() {
            onResumeRequested();
        }
    }

    interface SplashPresenter<V extends MvpView> extends MvpPresenter<V> {
        void loadData();
    }

    interface SplashAdPresenterContract<V extends MvpView> extends MvpPresenter<V> {
        void loadAd(Context context);

        void cancelAd(Context context);
    }
}
