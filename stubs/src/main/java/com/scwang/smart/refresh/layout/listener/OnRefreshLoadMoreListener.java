/* Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener. */
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
