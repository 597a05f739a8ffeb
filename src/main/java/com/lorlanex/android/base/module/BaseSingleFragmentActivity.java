/*
 * Hosts a single content fragment in the shared single-fragment layout without a title bar.
 * createFragment returns createContentFragment, getLayoutId and getContainerId give that layout
 * and its container view, and the status bar view is hidden once the fragment is committed.
 */
package com.lorlanex.android.base.module;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.baseModule.R;
import com.lorlanex.android.baseModule.databinding.ActivityBaseSingleFragmentBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import params.ActivityParams;

public abstract class BaseSingleFragmentActivity<P extends ActivityParams> extends AbstractSingleFragmentActivity<ActivityBaseSingleFragmentBinding, P> {

    /**
     * Holds the layout resource that getLayoutId returns.
     */
    private final int fragmentContainerId = R.layout.activity_base_single_fragment;
    /**
     * Holds the view id that getContainerId returns as the fragment's container.
     */
    private final int titleBarLayoutId = R.id.fragment_container;

    @NotNull
    @Override
    public Fragment createFragment() {
        return createContentFragment();
    }

    @NotNull
    public abstract Fragment createContentFragment();

    @Override
    protected void setupTitleBar() {
        //不使用titlebar
    }

    @Override
    public int getContainerId() {
        return titleBarLayoutId;
    }

    @Override
    public int getLayoutId() {
        return fragmentContainerId;
    }

    @Nullable
    @Override
    protected View getStatusBarPaddingView() {
        // While the fragment is deferred no padding view is returned; otherwise the whole root
        // layout takes the status bar padding.
        if (isFragmentDeferred()) {
            return null;
        } else {
            return getBinding().getRoot();
        }
    }

    @Override
    protected void onFragmentCommitted() {
        // The placeholder status bar view is hidden after the commit so it does not add space
        // above the fragment's own content.
        getBinding().statusBarView.setVisibility(View.GONE);
    }
}
