/*
 * Sorts the device into PHONE or PAD through DensityUtils.isPad; each type carries a numeric code.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;

/**
 * Phone or tablet, by screen size.
 */
public final class DeviceTypeUtils {

    public enum DeviceType {
        PHONE(1),
        PAD(2);

        /**
         * Numeric code of the type: 1 for PHONE, 2 for PAD.
         */
        public final int type;

        DeviceType(int type) {
            this.type = type;
        }
    }

    private DeviceTypeUtils() {
    }

    public static DeviceType getDeviceType(Context context) {
        return DensityUtils.isPad(context) ? DeviceType.PAD : DeviceType.PHONE;
    }
}
