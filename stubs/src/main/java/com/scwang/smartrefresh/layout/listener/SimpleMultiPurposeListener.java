/* Stand-in for SmartRefreshLayout 1.x's SimpleMultiPurposeListener: an OnMultiPurposeListener that does nothing. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SimpleMultiPurposeListener implements OnMultiPurposeListener {
    @Override public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) { }
    @Override public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) { }
    @Override public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) { }
    @Override public void onHeaderFinish(RefreshHeader header, boolean success) { }
    @Override public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) { }
    @Override public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) { }
    @Override public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) { }
    @Override public void onFooterFinish(RefreshFooter footer, boolean success) { }
    @Override public void onRefresh(RefreshLayout refreshLayout) { }
    @Override public void onLoadMore(RefreshLayout refreshLayout) { }
    @Override public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) { }
}
