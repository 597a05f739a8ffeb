/*
 * Forwards the connectivity check to NetworkUtils.isNetworkAvailable with the same context.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;

public final class ConnectivityUtils {

    private ConnectivityUtils() {
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
