package com.lorlanex.android.tiku.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives the list's data changing under a layout pass: the
 * "inconsistency detected" error of a stale position is caught and the pass is dropped.
 */
public class HackLinearLayoutManager extends LinearLayoutManager {

    public HackLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the adapter changed during the layout; the next layout shows the new data
        }
    }
}
