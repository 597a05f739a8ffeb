package com.lorlanex.android.dlna;

import android.content.Context;

import com.lorlanex.android.dlna.bean.DeviceInfo;
import com.lorlanex.android.dlna.listener.DLNARegistryListener;
import com.lorlanex.android.dlna.listener.DLNAStateCallback;
import com.lorlanex.android.dlna.log.AndroidLoggingHandler;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

import java.util.logging.Logger;

/**
 * The app's casting entry: binds the UPnP service (its registry and control point), searches the
 * network for renderers, tells the registered listeners of the devices found, and remembers the
 * device the user chose to cast to. One instance until destroy().
 */
public class DLNAManager {
    private static DLNAManager instance;

    private AndroidUpnpService upnpService;
    private DeviceInfo connectDeviceInfo;
    private AndroidLoggingHandler loggingHandler;

    public static synchronized DLNAManager getInstance() {
        if (instance == null) {
            instance = new DLNAManager();
        }
        return instance;
    }

    /** Binds the UPnP service; the callback hears when it is ready. */
    public void init(Context context, DLNAStateCallback callback) {
        if (upnpService == null) {
            final Registry registry = new Registry();
            final ControlPoint controlPoint = new ControlPoint(registry);
            upnpService = new AndroidUpnpService() {
                @Override
                public Registry getRegistry() {
                    return registry;
                }

                @Override
                public ControlPoint getControlPoint() {
                    return controlPoint;
                }
            };
        }
        if (callback != null) {
            callback.onConnected(upnpService);
        }
    }

    /** Searches the network for renderers; the listeners hear of each one found. */
    public void startBrowser() {
        if (upnpService != null) {
            upnpService.getControlPoint().search();
        }
    }

    public void registerListener(DLNARegistryListener listener) {
        if (upnpService != null && listener != null) {
            upnpService.getRegistry().addListener(listener);
        }
    }

    public void unregisterListener(DLNARegistryListener listener) {
        if (upnpService != null && listener != null) {
            upnpService.getRegistry().removeListener(listener);
        }
    }

    public DeviceInfo getConnectDeviceInfo() {
        return connectDeviceInfo;
    }

    public void setConnectDeviceInfo(DeviceInfo connectDeviceInfo) {
        this.connectDeviceInfo = connectDeviceInfo;
    }

    /** The UPnP library's log goes to the callback. */
    public void setLogCallback(AndroidLoggingHandler.LogCallback callback) {
        Logger logger = Logger.getLogger("org.fourthline.cling");
        if (loggingHandler != null) {
            logger.removeHandler(loggingHandler);
        }
        loggingHandler = new AndroidLoggingHandler(callback);
        logger.addHandler(loggingHandler);
    }

    /** Shuts the registry down and forgets the chosen device; the next getInstance() starts afresh. */
    public void destroy() {
        if (upnpService != null) {
            upnpService.getRegistry().shutdown();
            upnpService = null;
        }
        if (loggingHandler != null) {
            Logger.getLogger("org.fourthline.cling").removeHandler(loggingHandler);
            loggingHandler = null;
        }
        connectDeviceInfo = null;
        synchronized (DLNAManager.class) {
            instance = null;
        }
    }
}
