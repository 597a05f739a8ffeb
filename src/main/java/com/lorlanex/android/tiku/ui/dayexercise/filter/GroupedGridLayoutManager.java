/*
 * Grid layout manager whose span sizes follow the grouped adapter's item types. Type 1 rows take
 * the full span count. Type 2 cells take fixed widths of 89, 109 or 80 spans, so the span count
 * given to the constructor must be at least 109, or GridLayoutManager rejects the larger cells
 * during layout. The lookup is installed once in the constructor and reads the adapter on every
 * query.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorlanex.android.platform.model.ListItemModel;

public class GroupedGridLayoutManager extends GridLayoutManager {

    private BaseGroupRecyclerAdapter mAdapter;

    public GroupedGridLayoutManager(Context context, int spanCount, BaseGroupRecyclerAdapter adapter) {
        super(context, spanCount);
        mAdapter = adapter;

        setSpanSizeLookup();
    }

    private void setSpanSizeLookup() {
        super.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount = GroupedGridLayoutManager.this.getSpanCount();
                if (mAdapter != null) {
                    ListItemModel item = mAdapter.getItem(position);
                    if (item.type() == 1) {
                        return GroupedGridLayoutManager.this.getSpanCount();
                    } else if (item.type() == 2) {
                        int groupPosition = mAdapter.getPositionInParentGroup(position);
                        ListGroupItem groupItem = (ListGroupItem) item;
                        // Cells at group positions 0, 4, 8 and so on take 89 spans. The other
                        // cells take 109 spans when their name is longer than five characters,
                        // otherwise 80. For example, a six-character name at position 2 gets 109.
                        if (groupPosition % 4 == 0) {
                            return 89;
                        } else {
                            if (groupItem.getName() != null && groupItem.getName().length() > 5) {
                                return 109;
                            } else {
                                return 80;
                            }

                        }
                    }
                }

                // A null adapter, or an item of any other type, gets the full span count.
                return spanCount;
            }
        });
    }
}
