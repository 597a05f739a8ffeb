package com.lorlanex.android.tiku.common.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorlanex.android.base.module.ModuleBaseFragment;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/**
 * Base of the question-bank fragments: page tracking under trackPageTitle(), the day/night
 * theme, and pager hooks (onSelect when its page is selected, reloading on the next resume).
 */
public class AppScreenAutoBaseFragment extends ModuleBaseFragment implements ThemeAware, BaseRequest2 {

    private boolean selectedOnce;

    /**
     * Holds the fragment weakly, so queued messages do not keep it alive; messages that arrive
     * after it is collected are dropped.
     */
    public static class MessageHandler extends Handler {
        private final WeakReference<AppScreenAutoBaseFragment> fragmentRef;

        public MessageHandler(AppScreenAutoBaseFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            AppScreenAutoBaseFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onHandleMessage(fragment, msg);
            }
        }
    }

    /** Receives the messages of a MessageHandler. The default ignores them. */
    protected void onHandleMessage(AppScreenAutoBaseFragment fragment, Message msg) {
    }

    /** The tag FragmentPagerAdapter gives the fragment of a page. */
    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /** The tag of the requests the fragment issues (through DataLoader): its class name. */
    @Override
    public String getEnvironmentTag() {
        return getClass().getSimpleName();
    }

    /** The page name reported to page tracking; the class name unless a subclass names it. */
    protected String trackPageTitle() {
        return getClass().getSimpleName();
    }

    @Override
    protected String title() {
        return trackPageTitle();
    }

    /** Called when the fragment's pager page becomes the selected one. */
    public void onSelect() {
        if (!selectedOnce) {
            selectedOnce = true;
            onFirstSelect();
        }
    }

    /** Called the first time the fragment's pager page is selected. */
    protected void onFirstSelect() {
    }

    /** Closes the hosting screen's dialog fragment of that class, as the activity's own call does. */
    public void dismissDialogFragment(Class<? extends BaseDialogFragment> fragmentCls) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialogFragment(fragmentCls);
        }
    }

    /**
     * A fragment with EventBus handlers (public onEvent... methods) receives events from its first start until it is
     * destroyed, unless it registered itself already.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this) && hasEventHandlers()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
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

    /** Reload the data the next time the fragment resumes. */
    public void updateNeedReload(boolean needReload) {
        needToRefreshOnResume = needReload;
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    /** Restyles the fragment's views for the current theme. */
    @Override
    public void applyTheme() {
        View view = getView();
        if (view != null && getContext() != null) {
            ThemeUtils.applyViewTheme(getContext(), view);
        }
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }
}
