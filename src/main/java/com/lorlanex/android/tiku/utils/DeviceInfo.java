package com.lorlanex.android.tiku.utils;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device description sent with sign-in: device type, device id and the system.
 */
public class DeviceInfo {

    private final int deviceType;
    private final String deviceId;

    public DeviceInfo(int deviceType, String deviceId) {
        this.deviceType = deviceType;
        this.deviceId = deviceId;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceType", deviceType);
            json.put("deviceId", deviceId == null ? "" : deviceId);
            json.put("os", "android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("model", Build.MODEL);
            json.put("brand", Build.BRAND);
        } catch (JSONException ignored) {
            // put only fails for non-finite numbers
        }
        return json.toString();
    }
}
