package com.lorlanex.android.platform;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Root of the app's fragments: the subscriptions made for the fragment (disposed when it is
 * destroyed), the loading states (a dialog, or the status view a subclass assigns to
 * mLoadingStatusView), and page tracking.
 */
public class BaseFragment extends Fragment implements ScreenAutoTracker {

    protected LoadingDataStatusView mLoadingStatusView;

    protected CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    public CompositeDisposable getCompositeSubscription() {
        if (mCompositeSubscription.isDisposed()) {
            mCompositeSubscription = new CompositeDisposable();
        }
        return mCompositeSubscription;
    }

    /** Attached to a live activity. */
    public boolean isActive() {
        Activity activity = getActivity();
        return isAdded() && activity != null && !activity.isFinishing();
    }

    public void showLoading() {
        if (isActive()) {
            LoadingUtils.showLoading(getActivity());
        }
    }

    public void hideLoading() {
        LoadingUtils.hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    /** Shows the status view's spinner, or the loading dialog when there is no status view. */
    public void showLoadingView() {
        if (mLoadingStatusView != null) {
            mLoadingStatusView.showLoadingProgressBarView();
        } else {
            showLoading();
        }
    }

    public void hideLoadingView() {
        if (mLoadingStatusView != null) {
            mLoadingStatusView.hide();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.dispose();
    }

    @Override
    public String getScreenUrl() {
        return getClass().getCanonicalName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return new JSONObject();
    }
}
