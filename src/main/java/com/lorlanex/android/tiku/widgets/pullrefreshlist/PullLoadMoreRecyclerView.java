package com.lorlanex.android.tiku.widgets.pullrefreshlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The question bank's pull-to-refresh, load-more list: the platform's
 * {@link com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView} under the
 * name the comment pages use.
 */
public class PullLoadMoreRecyclerView
        extends com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView {

    public PullLoadMoreRecyclerView(Context context) {
        super(context);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
