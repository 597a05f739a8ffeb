package com.lorlanex.android.did;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id the app sends with its requests: made once per installation and kept in the app's
 * preferences, so it stays the same across restarts.
 */
public class DeviceIdHelper {

    private static final String PREFS = "device_id";
    private static final String KEY_ID = "did";

    private static final DeviceIdHelper INSTANCE = new DeviceIdHelper();

    private volatile String deviceId;

    private DeviceIdHelper() {
    }

    public static DeviceIdHelper getInstance() {
        return INSTANCE;
    }

    /** The same helper as getInstance. */
    public static DeviceIdHelper getDeviceHelper() {
        return INSTANCE;
    }

    public String getDeviceId(Context context) {
        String id = deviceId;
        if (id != null) {
            return id;
        }
        synchronized (this) {
            if (deviceId == null) {
                SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String stored = prefs.getString(KEY_ID, null);
                if (stored == null) {
                    stored = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString(KEY_ID, stored).apply();
                }
                deviceId = stored;
            }
            return deviceId;
        }
    }

    /** The advertising id (OAID); empty when none is known. */
    public String initOaid(Context context) {
        return "";
    }
}
