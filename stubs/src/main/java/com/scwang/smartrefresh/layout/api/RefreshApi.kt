/* Stand-in for SmartRefreshLayout 1.x's RefreshLayout, RefreshHeader and RefreshFooter: the 2.x stand-in's types. */
package com.scwang.smartrefresh.layout.api

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
typealias RefreshHeader = com.scwang.smart.refresh.layout.api.RefreshHeader
typealias RefreshFooter = com.scwang.smart.refresh.layout.api.RefreshFooter
