package com.lorlanex.android.tiku.common.base;

import android.content.Context;

/**
 * The question bank's list adapter base: a RecyclerView adapter over a list of T, as the
 * platform's.
 */
public abstract class AbstractBaseRecycleViewAdapter<T>
        extends com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter<T> {

    public AbstractBaseRecycleViewAdapter(Context context) {
        super(context);
    }
}
