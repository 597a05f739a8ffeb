package com.lorlanex.android.platform;

import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.platform.utils.permission.PermissionRequests;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/**
 * Root of the app's activities: the loading dialog, the active state presenters check before
 * delivering results, and the screen name and properties for page tracking.
 */
public abstract class BaseActivity extends AppCompatActivity implements ScreenAutoTracker {

    private boolean mDestroyed;

    private PermissionRequests mPermissionRequests;

    /** The screen's status view, when a subclass assigns one: the loading view is shown there. */
    protected LoadingDataStatusView mLoadingDataStatusView;

    public void showLoading() {
        if (!isFinishing()) {
            LoadingUtils.showLoading(this);
        }
    }

    public void hideLoading() {
        LoadingUtils.hideLoading();
    }

    /** The status view's spinner, or the loading dialog when there is no status view. */
    public void showLoadingView() {
        if (mLoadingDataStatusView != null) {
            mLoadingDataStatusView.showLoadingProgressBarView();
        } else {
            showLoading();
        }
    }

    public void hideLoadingView() {
        if (mLoadingDataStatusView != null) {
            mLoadingDataStatusView.hide();
        } else {
            hideLoading();
        }
    }

    /** The permission requests this screen has made, answered in onRequestPermissionsResult. */
    public PermissionRequests permissionRequests() {
        if (mPermissionRequests == null) {
            mPermissionRequests = new PermissionRequests(this);
        }
        return mPermissionRequests;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mPermissionRequests == null
                || !mPermissionRequests.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitScreenOrientation();
    }

    /** Screens are portrait unless a subclass sets its own orientation here. */
    protected void onInitScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onHandleClipBoard();
    }

    /** Hook run on each resume for text copied to the clipboard; true when a subclass consumed it. */
    protected boolean onHandleClipBoard() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onHandleConfigurationChanged(newConfig);
    }

    /** Hook for subclasses that react to a configuration change. */
    protected void onHandleConfigurationChanged(Configuration newConfig) {
    }

    /** True from creation until the activity starts finishing. */
    public boolean isActive() {
        return !mDestroyed && !isFinishing();
    }

    /**
     * A screen with EventBus handlers (public onEvent... methods) receives events from its first start until it is
     * destroyed, unless it registered itself already.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this) && hasEventHandlers()) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean hasEventHandlers() {
        for (Method method : getClass().getMethods()) {
            if (method.getName().startsWith("onEvent") && method.getParameterTypes().length == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        hideLoading();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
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
