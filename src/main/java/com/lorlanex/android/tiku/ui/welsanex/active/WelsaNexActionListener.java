/*
 * Callback with a single method, invoked when an action is clicked.
 */
package com.lorlanex.android.tiku.ui.welsanex.active;

public interface WelsaNexActionListener {
    void onActionClicked();
}
