/*
 * Sets per-item offsets for a RecyclerView from a horizontal and a vertical size, plus an edge
 * flag fixed at construction.
 */
package com.lorlanex.android.platform.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between list items: horizontal space on the right of each item, vertical space below it
 * (with one argument and includeEdge, around the items too).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = false;
    }

    public SpaceItemDecoration(int space, boolean includeEdge) {
        this.horizontalSpace = space;
        this.verticalSpace = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A null adapter means no item counts as last.
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        if (includeEdge) {
            // With edges, every item gets the space on its left, right and bottom, and only
            // adapter position 0 also gets it on top. For example, space 10 gives position 0 the
            // rect (10,10,10,10) and position 3 the rect (10,0,10,10).
            outRect.set(horizontalSpace, position == 0 ? verticalSpace : 0, horizontalSpace, verticalSpace);
        } else {
            // Without edges, the last item gets no offset at all, so no gap trails it.
            outRect.set(0, 0, last ? 0 : horizontalSpace, last ? 0 : verticalSpace);
        }
    }
}
