package com.zaltenex.newclass.utils

import android.content.Context
import com.lorlanex.android.platform.utils.NetworkUtils

/** The study centre's questions about the network, answered by the platform's NetworkUtils. */
object NetworkStateHelper {
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = NetworkUtils.isNetworkConnected(context)

    @JvmStatic
    fun getNetworkType(context: Context): com.zaltenex.newclass.utils.NetworkUtils.NetworkType =
        com.zaltenex.newclass.utils.NetworkUtils.getNetworkType(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)
}
