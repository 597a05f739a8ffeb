package com.lorlanex.android.dlna.listener;

import org.fourthline.cling.android.AndroidUpnpService;

/** Hears when the UPnP service that DLNAManager binds is ready, and when it goes. */
public abstract class DLNAStateCallback {
    public abstract void onConnected(AndroidUpnpService upnpService);

    public abstract void onDisconnected();
}
