/*
 * Callback that receives whether the user confirmed.
 */
package com.lorlanex.android.tiku.ui.welsanex.active;

public interface WelsaNexResultCallback {
    void onResult(boolean isConfirmed);
}
