package com.zaltenex.newclass.cspro.listener

/** Told when a plan page starts and finishes loading, to show the pull-to-refresh state. */
interface LoadCompletionListener {
    fun setRefreshingState(isRefreshing: Boolean)
}
