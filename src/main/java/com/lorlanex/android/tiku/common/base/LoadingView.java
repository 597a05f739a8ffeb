/*
 * Contract for a view that shows and hides a loading indicator.
 */
package com.lorlanex.android.tiku.common.base;

public interface LoadingView {

    public void showLoading();

    public void dismissLoading();
}
