/*
 * View contract for MVP views that are told when a refresh has finished.
 */
package com.lorlanex.android.tiku.presenter;

import com.lorlanex.android.platform.mvp.MvpView;

public interface RefreshView extends MvpView {

    void onRefreshComplete();
}
