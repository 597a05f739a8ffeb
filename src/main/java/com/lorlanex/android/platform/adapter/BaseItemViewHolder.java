package com.lorlanex.android.platform.adapter;

import android.view.View;

/**
 * A row of a list adapter that binds its items itself (see DragRecyclerviewAdapter), bound from an
 * item of type T.
 */
public class BaseItemViewHolder<T> extends BaseViewHolder<T> {

    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }
}
