/* Stand-in for SmartRefreshLayout 1.x's RefreshFooter. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns whether the footer shows the no-more-data look itself. */
    boolean setNoMoreData(boolean noMoreData);
}
