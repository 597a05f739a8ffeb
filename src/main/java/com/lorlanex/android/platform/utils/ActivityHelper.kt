package com.lorlanex.android.platform.utils

/** Hears from CheckActiveTask: the app coming to or leaving the foreground, and network changes. */
interface ActivityHelper {
    fun onStateChanged(active: Boolean) {}

    /** 1 = Wi-Fi, 2 = mobile data, 0 = no network. */
    fun onNetworkChanged(type: Int)
}
