/*
 * Combines the error and refresh-complete view callbacks into one view contract.
 */
package com.lorlanex.android.tiku.presenter;

public interface ErrorRefreshView extends ErrorView, RefreshView {
}
