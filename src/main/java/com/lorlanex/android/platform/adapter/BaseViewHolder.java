package com.lorlanex.android.platform.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row bound from an item of type T; subclasses override onBindViewHolder.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /** The context of the row's view. */
    protected Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public void onBindViewHolder(Context context, T item, int position) {
    }
}
