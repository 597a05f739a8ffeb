/*
 * Sets per-item offsets in the grouped filter grid, reading each item's type from the
 * BaseGroupRecyclerAdapter attached to the RecyclerView. Type 1 header rows get a 16dp left inset
 * plus the spacing above and below. Type 2 cells get a left inset chosen by their position within
 * their group, plus the spacing below. Items of any other type get no offsets.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.platform.utils.DensityUtils;

public class CombinedQueryGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    private int spanCount;

    public CombinedQueryGridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        final int itemPosition = parent.getChildAdapterPosition(view);

        // The cast requires the RecyclerView's adapter to be a BaseGroupRecyclerAdapter.
        final BaseGroupRecyclerAdapter adapter = (BaseGroupRecyclerAdapter) parent.getAdapter();

        ListItemModel item = adapter.getItem(itemPosition);
        if (item.type() == 1) {
            outRect.left = DensityUtils.dp2px(parent.getContext(), 16.0F);
            outRect.bottom = outRect.top = spacing;
        } else if (item.type() == 2) {
            int groupPosition = adapter.getPositionInParentGroup(itemPosition);
            ListGroupItem groupItem = (ListGroupItem) item;
            int column = groupPosition % spanCount;
            // The modulus is the literal 4, independent of spanCount. Group positions 0, 4, 8 and
            // so on get 16dp, matching the 89-span cells in GroupedGridLayoutManager, while
            // position 5, for example, gets 7dp.
            if (groupPosition % 4 == 0) {
                outRect.left = DensityUtils.dp2px(parent.getContext(), 16.0F);
            } else {
                outRect.left = DensityUtils.dp2px(parent.getContext(), 7.0F);
            }
            outRect.bottom = spacing;
        }
    }
}
