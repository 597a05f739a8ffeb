/*
 * Common activity base that adds font scaling, RxJava subscription cleanup, soft keyboard helpers,
 * tracking properties, optional full-screen status bar setup and an optional audio flow plugin.
 * The font wrapper is installed in attachBaseContext, before onCreate. onCreate creates the
 * CompositeDisposable and sets up full-screen mode and the plugin, and onDestroy disposes the
 * subscriptions and removes the plugin view. The nested getter types supply status bar options to
 * ImmersionBarUtils.
 */
package com.lorlanex.android.base.module;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.OnKeyboardListener;
import com.lorlanex.android.base.module.fontsetting.FontSettingHelper;
import com.lorlanex.android.base.module.utils.ImmersionBarUtils;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import account.AccountManager;

public abstract class ModuleBaseActivity extends BaseActivity {

    /**
     * Status bar options read by setActivityFullScreen; null unless set through
     * setStatusBarParamGetter.
     */
    protected StatusBarParamGetter statusBarParamGetter;

    /**
     * Holds the activity weakly, so a queued message does not keep a finished activity in memory;
     * messages that arrive after the activity is collected are dropped.
     */
    public static class WeakActivityHandler extends Handler {
        private WeakReference<ModuleBaseActivity> activityRef;

        public WeakActivityHandler(ModuleBaseActivity moduleBaseActivity) {
            activityRef = new WeakReference<>(moduleBaseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            ModuleBaseActivity moduleBaseActivity = activityRef.get();
            if (moduleBaseActivity != null) {
                moduleBaseActivity.onHandleMessage(moduleBaseActivity, msg);
            }
        }
    }

    /**
     * Empty by default; subclasses using WeakActivityHandler override this to handle its messages.
     */
    protected void onHandleMessage(Activity activity, Message msg) {

    }

    /**
     * Created in onCreate and disposed in onDestroy, so it is null before onCreate runs.
     */
    protected CompositeDisposable mCompositeSubscription;

    /**
     * One-shot flag: the next onResume clears it and calls refreshDataOnResume once.
     */
    protected boolean needToRefreshOnResume = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so an override of isFontAdjustEnabled cannot depend on state set
        // up in onCreate.
        if (isFontAdjustEnabled()) {
            super.attachBaseContext(
                    FontSettingHelper.wrapContext(newBase));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    public CompositeDisposable getCompositeSubscription() {
        return mCompositeSubscription;
    }

    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling hides the keyboard if it is already showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * 显示软键盘
     */
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public boolean isSoftInputShowing() {
        // On API 30 and above the IME inset visibility is used; the method falls back to
        // InputMethodManager when the window has no insets yet, e.g. before the decor view is
        // attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                return insets.isVisible(WindowInsets.Type.ime());
            }
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Fallback: isActive() with no argument reports whether any view is active in the input method.
        return imm.isActive();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    protected void hideInputMethod() {
        // With no focused view there is no window token, so nothing is hidden.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** Where on the opening page the user tapped, for statistics: the "belongSeat" extra, if given. */
    protected String getBelongSeat() {
        return getIntent() == null ? null : getIntent().getStringExtra("belongSeat");
    }

    /**
     * Returns an empty string when there is no AccountManager instance.
     */
    protected String getIntentIdString() {
        if (AccountManager.getInstance() != null) {
            return AccountManager.getInstance().getExamId(this);
        }
        return "";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("examinationID", getIntentIdString());
        return properties;
    }

    /**
     * Null by default, which skips the plugin set-up in onCreate and the tear-down in onDestroy.
     */
    protected AudioFlowPluginContract getAudioFlowPlugin() {
        return null;
    }

    protected boolean isUIFullScreen() {
        return false;
    }

    /**
     * Only read when isUIFullScreen is true.
     */
    protected boolean isStatusBarLightMode() {
        return true;
    }

    protected boolean isFontAdjustEnabled() {
        return true;
    }

    protected boolean isAppDebug() {
        if (AccountManager.getInstance() != null) {
            return AccountManager.getInstance().isDebug();
        }
        return false;
    }

    /**
     * Passes the current statusBarParamGetter, which may still be null, to ImmersionBarUtils.
     */
    protected void setActivityFullScreen() {
        ImmersionBarUtils.setActivityFullScreen(this, statusBarParamGetter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the refresh, so one request to refresh on resume gives
        // exactly one call.
        if (needToRefreshOnResume) {
            needToRefreshOnResume = false;
            refreshDataOnResume();
        }
    }

    protected void refreshDataOnResume() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCompositeSubscription = new CompositeDisposable();
        // Full-screen mode lays the content out under a transparent status bar and, in light mode,
        // switches the status bar to dark icons.
        if (isUIFullScreen()) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (isStatusBarLightMode()) {
                StatusBarUtil.setLightMode(this, true);
            }

        }

        if (getAudioFlowPlugin() != null) {
            getAudioFlowPlugin().initAudioFlowView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels every subscription still running; a disposed CompositeDisposable also
        // disposes anything added to it afterwards.
        mCompositeSubscription.dispose();
        if (getAudioFlowPlugin() != null) {
            getAudioFlowPlugin().destroyAudioFlowView(this);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the system memory level on to Glide so its caches shrink with the app's.
        Glide.get(getApplicationContext()).trimMemory(level);
    }

    /**
     * Applies full-screen mode at once with the new options.
     */
    public void setStatusBarParamGetter(StatusBarParamGetter statusBarParamGetter) {
        this.statusBarParamGetter = statusBarParamGetter;
        setActivityFullScreen();
    }

    /**
     * Inner, non-static getter that returns a dark status bar, no padding view and an opaque
     * navigation bar, and takes the keyboard listener and key bar setting from
     * StatusBarParamGetterDefaults.
     */
    public class DefaultStatusBarParamGetter implements StatusBarParamGetter {

        @Override
        public OnKeyboardListener getOnKeyboardListener() {
            return StatusBarParamGetterDefaults.getOnKeyboardListener(this);
        }

        @Override
        public boolean keyBarEnable() {
            return StatusBarParamGetterDefaults.keyBarEnable(this);
        }

        @Override
        public View getViewSetStatusBarPadding() {
            return null;
        }

        @Override
        public boolean isStatusBarDarkMode() {
            return true;
        }

        @Override
        public boolean transparentNavigationBar() {
            return false;
        }
    }

    /**
     * Returns the same values as DefaultStatusBarParamGetter for all five options.
     */
    public class AltStatusBarParamGetter implements StatusBarParamGetter {

        @Override
        public OnKeyboardListener getOnKeyboardListener() {
            return StatusBarParamGetterDefaults.getOnKeyboardListener(this);
        }

        @Override
        public boolean keyBarEnable() {
            return StatusBarParamGetterDefaults.keyBarEnable(this);
        }

        @Override
        public View getViewSetStatusBarPadding() {
            return null;
        }

        @Override
        public boolean isStatusBarDarkMode() {
            return true;
        }

        @Override
        public boolean transparentNavigationBar() {
            return false;
        }
    }

    /**
     * Status bar and keyboard options that ImmersionBarUtils.setActivityFullScreen receives from
     * the activity.
     */
    public interface StatusBarParamGetter {
        OnKeyboardListener getOnKeyboardListener();

        boolean keyBarEnable();

        View getViewSetStatusBarPadding();

        boolean isStatusBarDarkMode();

        boolean transparentNavigationBar();
    }
}
