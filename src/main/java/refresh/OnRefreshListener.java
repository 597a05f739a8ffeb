package refresh;

import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/** The user pulled the list down to refresh it. */
public interface OnRefreshListener {

    void onRefresh(HqwxRefreshLayout refreshLayout);
}
