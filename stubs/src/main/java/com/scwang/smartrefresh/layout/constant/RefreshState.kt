/* Stand-in for SmartRefreshLayout 1.x's RefreshState: the 2.x stand-in's states. */
package com.scwang.smartrefresh.layout.constant

typealias RefreshState = com.scwang.smart.refresh.layout.constant.RefreshState
