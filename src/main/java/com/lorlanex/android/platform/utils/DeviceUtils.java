package com.lorlanex.android.platform.utils;

import android.content.Context;

import com.lorlanex.android.tiku.utils.Manifest;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The Android id of this device, "" when unavailable. */
    public static String getDeviceId(Context context) {
        return Manifest.getDeviceId(context);
    }
}
