/*
 * Inflates the item_goods_material layout for every view type and wraps it in a
 * GoodsMaterialListViewHolder. Binding is not overridden here, so rows are filled by the inherited
 * multi-type adapter.
 */
package com.zaltenex.newclass.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.studycenter.StudyCenterResources;

import viewholder.GoodsMaterialListViewHolder;

public class GoodsMaterialListAdapter extends AbstractMultiRecycleViewAdapter<ListItemModel> {

    public GoodsMaterialListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false borrows the parent's layout params but leaves attaching the
        // row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(StudyCenterResources.LayoutRes2.item_goods_material, parent, false);
        return new GoodsMaterialListViewHolder(view);
    }
}
