package com.lorlanex.android.examchannel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.goodscardview.GoodsCardView;

/**
 * The home page's trial-course card: a goods card that shows a loading line while its goods are
 * fetched by id.
 */
public class HomeMallTrailGoodsCardView extends GoodsCardView {

    public HomeMallTrailGoodsCardView(Context context) {
        this(context, null);
    }

    public HomeMallTrailGoodsCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMallTrailGoodsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showLoading() {
        showUnloadedState();
        nameView.setText("加载中...");
    }
}
