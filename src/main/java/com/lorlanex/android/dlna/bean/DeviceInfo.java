/*
 * A renderer's display name and whether a player has connected to it.
 */
package com.lorlanex.android.dlna.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceInfo implements Serializable {
    public boolean isConnected;
    public String name;

    public boolean isConnected() {
        return isConnected;
    }
}
