/*
 * Holds the connection-state names and a static connectivity check that hands the context straight
 * to the platform NetworkUtils.isNetworkAvailable and returns its answer.
 */
package com.lorlanex.android.tiku.utils.connetion;

import android.content.Context;

import com.lorlanex.android.platform.utils.NetworkUtils;

public final class NetUtils {

    /** Connection states reported by the connectivity receiver. */
    public enum State {
        CONNECTED, CONNECTING, SUSPENDED, DISCONNECTING, DISCONNECTED, UNKNOWN
    }

    /**
     * The private constructor keeps this a holder of statics only.
     */
    private NetUtils() {
    }

    public static boolean isNetConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
