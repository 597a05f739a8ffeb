/*
 * Shows the home page's exam-channel row for a channel item. bind sets the row's description and
 * tap handler, and subclasses call hideChannelView or showChannelView to collapse or restore it.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.model.ExamChannelItem;
import com.lorlanex.android.platform.widgets.BaseViewHolder;

/**
 * The home page's exam-channel row: bound to a channel it shows the row and opens the channel's
 * link on a tap; hidden it takes no space.
 */
public class BaseExamChannelViewHolder extends BaseViewHolder {

    public BaseExamChannelViewHolder(ViewBinding binding) {
        super(binding.getRoot());
    }

    @Override
    public void bind(Object data) {
        // Data that is not a channel leaves the row as it was.
        if (!(data instanceof ExamChannelItem)) {
            return;
        }
        ExamChannelItem channel = (ExamChannelItem) data;
        // jumpUrl wins, and url is the fallback, since a link entry fills only url.
        String link = !TextUtils.isEmpty(channel.jumpUrl) ? channel.jumpUrl : channel.url;
        itemView.setContentDescription(channel.title);
        itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(link)) {
                Context context = v.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // The package limits the link to this app's own screens, and the resolve check
                // skips the start when none of them handles it.
                intent.setPackage(context.getPackageName());
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        });
    }

    protected void hideChannelView() {
        itemView.setVisibility(View.GONE);
        // Collapsing the height as well as hiding keeps the row from holding any space in the
        // list.
        setHeight(0);
    }

    protected void showChannelView() {
        itemView.setVisibility(View.VISIBLE);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Without layout params, as before the view is attached, the height is left unchanged.
        if (params != null) {
            params.height = height;
            itemView.setLayoutParams(params);
        }
    }
}
