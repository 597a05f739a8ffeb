/* Stand-in for SmartRefreshLayout's RefreshFooter. */
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
    /** Returns whether the footer shows the no-more-data look itself. */
    boolean setNoMoreData(boolean noMoreData);
}
