/* Stand-in for SmartRefreshLayout 1.x's OnMultiPurposeListener: the 2.x stand-in's listener. */
package com.scwang.smartrefresh.layout.listener

typealias OnMultiPurposeListener = com.scwang.smart.refresh.layout.listener.OnMultiPurposeListener
