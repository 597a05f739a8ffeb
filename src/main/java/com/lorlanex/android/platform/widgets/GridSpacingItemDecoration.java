/*
 * Computes each grid cell's offsets so that all columns keep equal width and neighbouring cells
 * stay spacing apart. When includeEdge is set, a spacing border also surrounds the whole grid.
 */
package com.lorlanex.android.platform.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid of spanCount columns, and around it with includeEdge.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /** The column count is the grid layout manager's (1 for any other layout). */
    public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
        // A count of 0 means the column count is read from the layout manager on each call.
        this(0, spacing, includeEdge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = this.spanCount;
        if (spanCount <= 0) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // With 3 columns and spacing 30, column 0 gets 30 left and 10 right, column 1 gets 20
            // and 20, and column 2 gets 10 and 30. Each cell therefore loses 40, and every gap is
            // 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // With the same 3 columns and spacing 30 but no edges, the offsets are 0/20, 10/10 and
            // 20/0. Each cell loses 20, the gaps between cells are 30, and the sides get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap.
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }
}
