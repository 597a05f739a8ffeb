/*
 * Reads the channel from the application meta-data on the first call and caches it in a static
 * field, which every later call returns.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel the app was built for (manifest meta-data UMENG_CHANNEL), "official"
 * when none is set.
 */
public final class ChannelUtils {

    /**
     * Null until the first getChannel call, and never null after it.
     */
    private static String sChannel;

    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        if (sChannel == null) {
            String channel = null;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    Object value = info.metaData.get("UMENG_CHANNEL");
                    // String.valueOf also handles a channel stored as a number, which happens when
                    // the manifest value is written as digits.
                    channel = value == null ? null : String.valueOf(value);
                }
            } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
                // no channel set
            }
            // A missing or empty value and any lookup failure all become "official". That result
            // is cached too, so a failed lookup is not retried.
            sChannel = channel == null || channel.isEmpty() ? "official" : channel;
        }
        return sChannel;
    }
}
