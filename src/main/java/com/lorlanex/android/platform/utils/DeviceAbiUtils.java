/*
 * Reports 64-bit support from Build.SUPPORTED_64_BIT_ABIS, which is empty on devices that run only
 * 32-bit code.
 */
package com.lorlanex.android.platform.utils;

import android.os.Build;

public final class DeviceAbiUtils {

    private DeviceAbiUtils() {
    }

    /** Whether the device runs 64-bit code. */
    public static boolean is64Bit() {
        return Build.SUPPORTED_64_BIT_ABIS != null && Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
