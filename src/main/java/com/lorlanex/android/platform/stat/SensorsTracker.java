package com.lorlanex.android.platform.stat;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Sends a named analytics event with its properties through the Sensors SDK.
 */
public final class SensorsTracker {

    private SensorsTracker() {
    }

    public static void onSensorsEvent(Context context, String eventName, Map<String, ?> properties) {
        JSONObject json = new JSONObject();
        if (properties != null) {
            for (Map.Entry<String, ?> entry : properties.entrySet()) {
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException ignored) {
                    // A value JSON cannot hold is left out of the event.
                }
            }
        }
        SensorsDataAPI.sharedInstance().track(eventName, json);
    }
}
