/*
 * Reports the kind of connection the device is on by reading the active network from
 * ConnectivityManager. Wi-Fi is checked first, then the mobile subtype is sorted into a
 * generation. Having no connection reads as NO_NET.
 */
package com.zaltenex.newclass.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/** The kind of network the device is on, as the study centre's download and video pages ask it. */
object NetworkUtils {

    enum class NetworkType { WIFI, G2, G3, G4, G5, NO_NET }

    @JvmStatic
    fun getNetworkType(context: Context): NetworkType {
        // The safe cast together with the null-safe call means a missing connectivity service
        // reads as NO_NET. It does not throw.
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo
        if (info == null || !info.isConnected) return NetworkType.NO_NET
        if (info.type == ConnectivityManager.TYPE_WIFI) return NetworkType.WIFI
        // Any mobile subtype not listed here, including unknown ones such as NETWORK_TYPE_UMTS,
        // falls through to G3.
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.G2
            TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.G4
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.G5
            else -> NetworkType.G3
        }
    }
}
