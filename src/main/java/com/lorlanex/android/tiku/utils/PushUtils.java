package com.lorlanex.android.tiku.utils;

import android.content.Context;

import com.lorlanex.android.tiku.push.PushManager;

/** Turns the device's push registration on and off (the notification switch of the settings). */
public final class PushUtils {

    private PushUtils() {
    }

    public static void register(Context context) {
        PushManager.init(context);
    }

    /** Nothing is pushed to the device afterwards: its user binding and tags are dropped. */
    public static void unregister(Context context) {
        PushManager.unsubscribeAll(context);
    }
}
