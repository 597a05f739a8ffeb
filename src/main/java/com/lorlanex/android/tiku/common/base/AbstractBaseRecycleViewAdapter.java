package com.lorlanex.android.tiku.common.base;

import android.content.Context;

import java.util.List;

/**
 * The question bank's list adapter base: a RecyclerView adapter over a list of T, as the
 * platform's.
 */
public abstract class AbstractBaseRecycleViewAdapter<T>
        extends com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter<T> {

    /** The items, under the names the question-bank adapters read; always the list of getDatas(). */
    protected List<T> dataList = mDatas;
    protected List<T> data = mDatas;

    public AbstractBaseRecycleViewAdapter(Context context) {
        super(context);
        dataList = data = mDatas;
    }

    @Override
    public void setData(List<T> list) {
        super.setData(list);
        dataList = data = mDatas;
    }
}
