package com.zaltenex.newclass.cspro.listener

/** A plan page that reloads its data when the home is pulled to refresh. */
interface IFirstLoadListener {
    fun refreshData()
}
