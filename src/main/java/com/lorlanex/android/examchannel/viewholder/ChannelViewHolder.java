package com.lorlanex.android.examchannel.viewholder;

import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.BaseViewHolder;

/** A row of a channel page's list, made from its binding, with the view type it was made for. */
public class ChannelViewHolder extends BaseViewHolder {

    private final int viewType;

    public ChannelViewHolder(ViewBinding binding, int viewType) {
        super(binding.getRoot());
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
