/* Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter: a RecyclerView adapter whose items hold a SwipeLayout
   (found by getSwipeLayoutResId), with mItemManger tracking which one is open. */
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import java.util.List;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    /** The id of the SwipeLayout in the item at [position]. */
    public abstract int getSwipeLayoutResId(int position);
}
