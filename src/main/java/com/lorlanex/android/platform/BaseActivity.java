package com.lorlanex.android.platform;

import com.lorlanex.android.platform.utils.LoadingUtils;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Root of the app's activities: the loading dialog, the active state presenters check before
 * delivering results, and the screen name and properties for page tracking.
 */
public abstract class BaseActivity extends AppCompatActivity implements ScreenAutoTracker {

    private boolean mDestroyed;

    public void showLoading() {
        if (!isFinishing()) {
            LoadingUtils.showLoading(this);
        }
    }

    public void hideLoading() {
        LoadingUtils.hideLoading();
    }

    public void showLoadingView() {
        showLoading();
    }

    public void hideLoadingView() {
        hideLoading();
    }

    /** True from creation until the activity starts finishing. */
    public boolean isActive() {
        return !mDestroyed && !isFinishing();
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        hideLoading();
        super.onDestroy();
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
