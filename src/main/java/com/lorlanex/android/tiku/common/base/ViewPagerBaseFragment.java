/*
 * Reports when a pager fragment first becomes visible and when its visibility changes, by
 * combining the user-visible hint with view creation. needsFirstLoad, loaded and rootView are
 * reset in both onCreate and onDestroy. Whichever of onViewCreated and setUserVisibleHint first
 * sees both a view and a visible hint calls onFirstVisible, just once while needsFirstLoad is
 * true, and then onVisibleChanged. viewDestroyed records that the view was torn down, so a
 * recreated view reports visibility again.
 */
package com.lorlanex.android.tiku.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public class ViewPagerBaseFragment extends AppScreenAutoBaseFragment {
    private boolean needsFirstLoad;
    private boolean loaded;
    private boolean cached = false;
    protected String pageTitle;
    /**
     * The first view seen is kept; with keepRootView true, the default after resetState, that view
     * is passed to the superclass even when a new one arrives.
     */
    private View rootView;
    private boolean keepRootView;

    public ViewPagerBaseFragment() {
    }

    private void resetState() {
        this.needsFirstLoad = true;
        this.loaded = false;
        this.rootView = null;
        this.keepRootView = true;
    }

    protected boolean isLoaded() {
        return this.loaded;
    }

    public boolean isCached() {
        return cached;
    }

    protected void onFirstVisible() {
    }

    protected void onVisibleChanged(boolean isVisible) {
    }

    protected void setKeepRootView(boolean keepRootView) {
        this.keepRootView = keepRootView;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resetState();
    }

    public void onDestroy() {
        super.onDestroy();
        this.resetState();
    }

    private boolean viewDestroyed = false;

    @Override
    public void onDestroyView() {
        viewDestroyed = true;
        super.onDestroyView();
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = view;
            if (this.getUserVisibleHint()) {
                if (this.needsFirstLoad) {
                    this.onFirstVisible();
                    this.needsFirstLoad = false;
                }

                this.onVisibleChanged(true);
                this.loaded = true;
            }
        } else if (this.getUserVisibleHint() && !this.needsFirstLoad && viewDestroyed) {
            // For a recreated view, visibility is reported again only when the first load already
            // happened and the previous view was destroyed.
            this.onVisibleChanged(true);
        }
        viewDestroyed = false;
        super.onViewCreated(this.keepRootView ? this.rootView : view, savedInstanceState);
    }

    @Override
    protected void refreshDataOnResume() {
        super.refreshDataOnResume();
        reloadData();
    }

    /** Loads the page's data again when it comes back to the front. */
    protected void reloadData() {
    }

    protected void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (this.rootView != null) {
            if (visible) {
                if (this.needsFirstLoad) {
                    this.onFirstVisible();
                    this.needsFirstLoad = false;
                    this.onVisibleChanged(true);
                    this.loaded = true;
                } else if (!viewDestroyed) {
                    // When the view was destroyed this step is skipped and left to onViewCreated,
                    // which reports visibility once the new view arrives.
                    this.onVisibleChanged(true);
                    this.loaded = true;
                    return;
                }
            } else {
                // Once a view exists, hiding always clears loaded and reports false, even before
                // the first load.
                this.loaded = false;
                this.onVisibleChanged(false);
            }
        }

    }
}
