package com.lorlanex.android.examchannel.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DensityUtils;

/** Keeps a gap between the channel page's modules: each item but the first starts 8dp below the one above. */
public class ChannelItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, position > 0 ? DensityUtils.dp2px(view.getContext(), 8f) : 0, 0, 0);
    }
}
