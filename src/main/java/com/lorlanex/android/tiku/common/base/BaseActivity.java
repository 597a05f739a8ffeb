/*
 * Shared activity base that defers theme work while paused, tracks pause and visibility flags from
 * lifecycle callbacks, shows and dismisses dialog fragments keyed by their class simple name, and
 * builds an environment tag from the class name and creation time. tryToApplyTheme either applies
 * the theme at once or, when paused, sets needApplyTheme. onResume clears paused and then runs
 * applyPendingTheme, so a theme change made in the background is applied once on return.
 * showDialogFragment and dismissDialogFragment share the same fragment tag and the mIsLoadingShown
 * flag. Touch events with two specific action values are swallowed before normal dispatch.
 */
package com.lorlanex.android.tiku.common.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemeConfig;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

/**
 * 基础 Activity
 */
public abstract class BaseActivity extends ModuleBaseActivity implements BaseRequest2, ThemeAware, LoadingView,
        ScreenAutoTracker {
    private static final String TAG = "BaseActivity";

    /**
     * Set by tryToApplyTheme when a theme change arrives while paused; applyPendingTheme consumes
     * and clears it on resume.
     */
    private boolean needApplyTheme = false;
    /**
     * True between onPause and onResume; read through isPaused to decide whether theme work must
     * wait.
     */
    private boolean paused         = false;
    /**
     * DialogFragment 是否正在显示
     */
    protected boolean mIsLoadingShown;

    /**
     * 当前 Activity visibility 状态
     */
    private boolean mVisibility = false;
    /**
     * 用于生成环境标识的时间后缀
     */
    private final long mTimeTagSuffix = System.currentTimeMillis();

    /**
     * Acts at most once per pending request: it runs the full pass with the decor walk
     * (isDecorTheme false) and then clears the flag, so later resumes do nothing.
     */
    private void applyPendingTheme() {
        if (needApplyTheme) {
            applyActivityTheme(false);
            needApplyTheme = false;
        }
    }

    private ThemePlugin.ThemeMode getThemeState() {
        return getThemePlugin().getThemeMode();
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public void applyTheme() {
    }

    /**
     * The applyTheme hook always runs; the decor-view walk through ThemeUtils runs only when
     * isDecorTheme is false, so passing true limits the pass to the hook.
     */
    public void applyActivityTheme(boolean isDecorTheme) {
        applyTheme();
        if (!isDecorTheme) {
            ThemeUtils.applyViewTheme(this,getWindow().getDecorView());
        }
    }

    /**
     * Order matters. With theming disabled it returns with nothing recorded; when paused it
     * records the request instead of touching views; otherwise it applies the theme now.
     */
    protected void tryToApplyTheme(boolean isDecorTheme) {
        if (!isThemeEnable()) {
            return;
        }
        if (isPaused()) {
            this.needApplyTheme = true;
            return;
        }
        applyActivityTheme(isDecorTheme);

    }

    @Override
    public boolean isThemeEnable() {
        return !ThemeConfig.getInstance().isThemeDisabled(this);
    }

    protected View getRootView() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * 关闭显示着的 DialogFragment
     */
    @Deprecated
    public void dismissDialogFragment(Class<? extends BaseDialogFragment> fragmentCls) {
        // The lookup uses the class simple name, which is the tag showDialogFragment adds
        // fragments under.
        BaseDialogFragment baseDialogFragment = (BaseDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(fragmentCls.getSimpleName());
        if (baseDialogFragment != null) {
            baseDialogFragment.dismissAllowingStateLoss();
            // A separate transaction that tolerates state loss also removes the fragment. The flag
            // is reset only when a fragment was found.
            getSupportFragmentManager().beginTransaction().remove(baseDialogFragment).commitAllowingStateLoss();
            mIsLoadingShown = false;
        }
    }

    /**
     * 显示 DialogFragment
     */
    @Deprecated
    public BaseDialogFragment showDialogFragment(Class<? extends BaseDialogFragment> fragmentCls) {
        // Find if existed
        BaseDialogFragment baseDialogFragment = (BaseDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(fragmentCls.getSimpleName());
        // An existing instance is returned as is, so repeated calls do not stack duplicate
        // dialogs, and mIsLoadingShown is left untouched.
        if (baseDialogFragment != null) {
            return baseDialogFragment;
        }

        try {
            // Reflection needs an accessible no-argument constructor; if instantiation fails, the
            // exception is printed and the method falls through to return null.
            baseDialogFragment = fragmentCls.newInstance();

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(baseDialogFragment, fragmentCls.getSimpleName());
            fragmentTransaction.commit();
            // Runs the commit synchronously, so the fragment can be found by its tag as soon as
            // this method returns.
            getSupportFragmentManager().executePendingTransactions();
            mIsLoadingShown = true;
            return baseDialogFragment;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getTimeTagSuffix() {
        // The colon-prefixed creation time is fixed when the instance is constructed, so the
        // suffix stays the same for the activity's lifetime but differs between instances.
        return ":" + mTimeTagSuffix;
    }

    @Override
    public String getEnvironmentTag() {
        // Example: an activity class named MainActivity whose suffix field holds 12345 yields
        // MainActivity:12345.
        return this.getClass().getSimpleName() + getTimeTagSuffix();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dismissLoading() {
        // Routes the LoadingView call to the inherited hideLoading.
        hideLoading();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction returns the raw value including pointer-index bits, not the masked action, so
        // the comparison below is against that full value.
        int action = event.getAction();
        // action 为 16、32 的事件直接消费，不再分发
        switch(action) {
            case 16:
            case 32:
                return true;
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleMessage(Activity activity, Message message) {
        // Nothing to do
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set after super, so theme requests from now until onResume are deferred.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before applyPendingTheme, so that work runs with the activity treated as
        // resumed.
        paused = false;
        applyPendingTheme();
        mVisibility = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Visibility is true from onResume until onStop, so it stays true while the activity is
        // paused but still showing.
        mVisibility = false;
    }

    public boolean visibility() {
        return mVisibility;
    }

    /**
     * 设置沉浸栏
     */
    protected void setUIFullScreen(boolean isFontColorDark) {
        View decorView = getWindow().getDecorView();
        // ORs the layout flags into the existing ones so earlier system UI flags are kept; content
        // then draws behind the status bar, which is made transparent next.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View
                .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // This only switches the status bar text to dark; false leaves the current font color
        // unchanged.
        if (isFontColorDark){
            StatusBarUtil.setStatusBarFontDark(this,true);
        }
    }
}
