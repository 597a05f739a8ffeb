/*
 * An empty-state list item that carries an optional click action and a flag asking for a loading
 * indicator on click; ExceptionViewHolder reads both from the view tag when the error placeholder
 * is tapped.
 */
package com.lorlanex.android.tiku.base.model;

import android.view.View;

import com.android.tiku.fireman.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemDataExceptionModel;

public class NoDataModel extends ItemDataExceptionModel {

    private View.OnClickListener clickListener = null;

    /**
     * Defaults to false, so a tap does not switch to the spinner unless this is set.
     */
    private boolean clickShowLoading;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public boolean isClickShowLoading() {
        return clickShowLoading;
    }

    public void setClickShowLoadingView(boolean clickShowLoading) {
        this.clickShowLoading = clickShowLoading;
    }

    @Override
    public int type() {
        return R.layout.layout_item_no_data_view_default;
    }
}
