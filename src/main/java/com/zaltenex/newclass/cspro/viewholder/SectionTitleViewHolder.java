/*
 * Binds a section header row: it sets the title text and switches the content container between
 * 16dp side margins and none, as the view model asks.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltenex.newclass.cspro.viewmodel.SectionTitleViewModel;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.databinding.ItemSectionTitleBinding;

public class SectionTitleViewHolder extends BaseViewHolder<SectionTitleViewModel> {

    private ItemSectionTitleBinding binding;

    public SectionTitleViewHolder(View itemView) {
        super(itemView);
        binding = ItemSectionTitleBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, SectionTitleViewModel item, int position) {
        super.onBindViewHolder(context, item, position);
        // An empty title clears the text from the row's previous bind.
        if (!TextUtils.isEmpty(item.getTitle())) {
            binding.tvTitle.setText(item.getTitle());
        } else {
            binding.tvTitle.setText("");
        }
        // The cast assumes layoutContent sits directly inside a ConstraintLayout; any other parent
        // type makes this throw ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutContent.getLayoutParams();
        if (item.hasHorizontalMargin()) {
            layoutParams.leftMargin = DpUtils.dp2px(16.0F);
            layoutParams.rightMargin = DpUtils.dp2px(16.0F);
        } else {
            // Both margins are reset to zero because a recycled holder may still carry the 16dp
            // margins from an earlier bind.
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        }
        // Setting the params back makes the view lay out again with the changed margins.
        binding.layoutContent.setLayoutParams(layoutParams);
    }
}
