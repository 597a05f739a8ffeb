/*
 * Callback for a clicked item, given its position and view.
 */
package com.lorlanex.android.tiku.ui.welsanex.widget;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface WelsaNexItemListener {
    void onItemClick(int position, @NotNull View view);
}
