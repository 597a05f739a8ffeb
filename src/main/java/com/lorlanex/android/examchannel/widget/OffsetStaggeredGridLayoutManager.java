package com.lorlanex.android.examchannel.widget;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** The channel page's grid; offset is how far beyond the screen the page is laid out ahead. */
public class OffsetStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private final int offset;

    public OffsetStaggeredGridLayoutManager(int offset, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    /** True while the first item is fully in view (and for an empty page). */
    public boolean isScrolledToTop() {
        if (getItemCount() == 0) {
            return true;
        }
        int[] first = findFirstCompletelyVisibleItemPositions(null);
        return first.length > 0 && first[0] == 0;
    }
}
