/*
 * Adapter for the row of share channels. Each entry is a centred TextView built in code, labelled
 * with the channel's text. A tap on an entry reports the channel and its current position to the
 * item click listener inherited from the base adapter.
 */
package com.lorlanex.android.platform.share.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.ShareChannel;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.util.List;

/**
 * The row of share channels at the bottom of the share window, one labelled entry per channel;
 * a tap reports the channel.
 */
public class ShareTypeAdapter extends AbstractBaseRecycleViewAdapter<ShareChannel> {

    public ShareTypeAdapter(Context context, List<ShareChannel> datas) {
        super(context);
        setData(datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#333333"));
        // 12 dp rounded to pixels: at density 3.0 this gives 36 px.
        int padding = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the TextView.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareChannel channel = getItem(position);
        ((TextView) holder.itemView).setText(channel.getShareChannel());
        // Set again on every bind, so a reused view always reports the channel it now shows.
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps are ignored.
            if (mOnItemClickListener != null) {
                // The position is read at tap time, not at bind time. It can be
                // RecyclerView.NO_POSITION (-1) if the item has just been removed.
                mOnItemClickListener.onItemClick(channel, holder.getAdapterPosition());
            }
        });
    }
}
