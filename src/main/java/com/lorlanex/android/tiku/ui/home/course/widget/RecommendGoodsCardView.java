package com.lorlanex.android.tiku.ui.home.course.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.goodscardview.GoodsCardView;

/**
 * A recommended course in the course tab's grid: a goods card.
 */
public class RecommendGoodsCardView extends GoodsCardView {

    public RecommendGoodsCardView(Context context) {
        super(context);
    }

    public RecommendGoodsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
