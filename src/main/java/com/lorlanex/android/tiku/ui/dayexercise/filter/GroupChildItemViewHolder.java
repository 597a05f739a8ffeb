/*
 * Binds a filter option cell by setting its name and copying the item's selected flag onto the
 * TextView's selected state, which state-dependent drawables or colors in the layout can react to.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class GroupChildItemViewHolder extends BaseViewHolder<ListGroupItem> {

    private TextView mTitleText;

    public GroupChildItemViewHolder(View itemView) {
        super(itemView);
        mTitleText = (TextView) itemView.findViewById(R.id.text_name);
    }

    @Override
    public void onBindViewHolder(Context context, ListGroupItem data, int position) {
        mTitleText.setText(data.getName());
        mTitleText.setSelected(data.isSelected());
    }
}
