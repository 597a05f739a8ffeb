package refresh;

import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/** The user pulled the list down to refresh it, or up to load the next page. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener {

    void onLoadMore(HqwxRefreshLayout refreshLayout);
}
