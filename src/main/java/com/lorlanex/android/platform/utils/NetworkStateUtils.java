package com.lorlanex.android.platform.utils;

/** The network states the players pass to their covers (under "network_state"). */
public class NetworkStateUtils {

    public enum NetworkStatus {
        WIFI,
        MOBILE,
        NO_NET
    }
}
