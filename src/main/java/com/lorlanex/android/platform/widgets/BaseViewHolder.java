package com.lorlanex.android.platform.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row bound from an untyped item; rows of sectioned lists also get their place in the
 * section.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Object data) {
    }

    public void bind(Object data, int position, int count) {
        bind(data);
    }

    public void bind(Object data, int sectionIndex, int position, boolean isFirst, boolean isLast) {
        bind(data);
    }

    public void bind(Object data, int position, int positionInSection, boolean isSectionFirst,
            boolean isSectionLast, int sectionSize) {
        bind(data);
    }
}
