/*
 * Inflates the item_public_material layout for every view type and wraps it in a
 * PublicMaterialListViewHolder. Binding is not overridden here, so rows are filled by the
 * inherited multi-type adapter.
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

import viewholder.PublicMaterialListViewHolder;

public class PublicMaterialListAdapter extends AbstractMultiRecycleViewAdapter<ListItemModel> {

    public PublicMaterialListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false borrows the parent's layout params and leaves attaching the
        // row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(StudyCenterResources.LayoutRes2.item_public_material, parent, false);
        return new PublicMaterialListViewHolder(view);
    }
}
