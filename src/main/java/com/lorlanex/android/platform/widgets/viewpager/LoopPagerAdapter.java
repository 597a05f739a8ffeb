package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;

import java.util.List;

/**
 * Banner pages that repeat: page positions wrap around the item list.
 */
public abstract class LoopPagerAdapter<T> extends BaseBannerPagerAdapter<T> {

    public LoopPagerAdapter(Context context, List<T> datas, Object extra) {
        super(context, datas, extra);
    }

    @Override
    public int toRealPosition(int position) {
        int size = mDatas.size();
        return size == 0 ? 0 : position % size;
    }
}
