package com.zaltenex.newclass.faq.ui.treelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds one kind of tree row: its layout, its view holder and how a node is shown in it. Each kind
 * has its own item type.
 */
public abstract class TreeNodeAdapterBase<VH extends TreeNodeAdapterBase.BaseViewHolder> {

    public abstract void bindView(VH holder, int pos, TreeNode2 node);

    public abstract VH provideViewHolder(View itemView);

    public abstract int getLayoutId();

    public abstract int getItemType();

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
