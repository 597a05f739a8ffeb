package refresh;

/** The refresh and load-more callbacks of a {@link com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout}. */
public interface HqwxRefreshListener extends OnRefreshLoadMoreListener {
}
