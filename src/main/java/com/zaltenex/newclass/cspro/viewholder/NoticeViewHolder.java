/*
 * Puts a NoticeItem's notice text into the row's content view. It uses a view binding built once
 * from the item view in the constructor and reused on every bind.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zaltenex.newclass.cspro.viewmodel.NoticeItem;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.databinding.ItemNoticeBinding;

public class NoticeViewHolder extends BaseViewHolder<NoticeItem> {

    private ItemNoticeBinding binding;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        // The binding is made once per holder, so each later bind only sets text and never looks
        // views up again.
        binding = ItemNoticeBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, NoticeItem data, int position) {
        super.onBindViewHolder(context, data, position);
        // An empty or null notice clears the text view.
        if (!TextUtils.isEmpty(data.getNotice())) {
            binding.contentView.setText(data.getNotice());
        } else {
            binding.contentView.setText("");
        }
    }

}
