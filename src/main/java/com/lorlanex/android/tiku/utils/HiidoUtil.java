package com.lorlanex.android.tiku.utils;

import android.content.Context;

import com.yy.android.educommon.log.Logger;

/**
 * Counts a named user event. Analytics is not connected, so the event is only logged.
 */
public final class HiidoUtil {

    private HiidoUtil() {
    }

    public static void onEvent(Context context, String eventId) {
        Logger.d("HiidoUtil", "event " + eventId);
    }
}
