/*
 * Static checks of whether the device has a usable network; both methods give the same answer from
 * the platform's NetworkUtils.isNetworkAvailable.
 */
package com.edu24lib.phone;

import android.content.Context;

import com.lorlanex.android.platform.utils.NetworkUtils;

/**
 * Whether the device has a network connection.
 */
public final class NetworkHelper {

    private NetworkHelper() {
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }
}
