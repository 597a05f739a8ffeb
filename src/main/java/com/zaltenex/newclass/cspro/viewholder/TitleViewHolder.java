/*
 * Binds a TitleItem to a row with a title text and an icon that is shown or removed from the
 * layout by the item's flag. Both views are looked up once by id in the constructor.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.newclass.cspro.model.TitleItem;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.StudyCenterResources;

public class TitleViewHolder extends BaseViewHolder<TitleItem> {

    private TextView titleView;
    private ImageView iconView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(StudyCenterResources.IdRes.tv_title);
        iconView = itemView.findViewById(StudyCenterResources.IdRes.iv_icon);
    }

    @Override
    public void onBindViewHolder(Context context, TitleItem data, int position) {
        super.onBindViewHolder(context, data, position);
        titleView.setText(data.getTitle());
        // GONE is used instead of INVISIBLE, so a hidden icon takes up no space and the title can
        // use that width.
        iconView.setVisibility(data.isIconVisible()?View.VISIBLE:View.GONE);
    }

}
