package com.lorlanex.android.dlna.listener;

import com.lorlanex.android.dlna.bean.DeviceInfo;

/** Hears a player's connection to a renderer; errorCode 100000 is a successful connect. */
public abstract class DLNADeviceConnectListener {
    public static final int CONNECT_SUCCESS = 100000;

    public abstract void onConnect(DeviceInfo deviceInfo, int errorCode);

    /** type: why the connection ended (0 by request). */
    public abstract void onDisconnect(DeviceInfo deviceInfo, int type, int errorCode);
}
