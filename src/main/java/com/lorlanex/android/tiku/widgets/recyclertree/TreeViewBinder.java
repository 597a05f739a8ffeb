package com.lorlanex.android.tiku.widgets.recyclertree;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes and binds the rows of one kind of node in a {@link TreeViewAdapter}. A node is shown by
 * the binder whose {@link #getItemType()} equals the adapter's view type for it.
 */
public abstract class TreeViewBinder<VH extends TreeViewBinder.ViewHolder> {
    private RecyclerView.Adapter adapter;

    public abstract int getLayoutId();

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode node);

    /** The view type of this binder's rows; the layout id unless a binder says otherwise. */
    public int getItemType() {
        return getLayoutId();
    }

    /** The adapter this binder works for, set when the adapter is made. */
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
