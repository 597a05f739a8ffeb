/* Stand-in for Sensors Analytics' SensorsDataAPI: accepts the app's events and settings and sends nothing. */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void trackFragmentAppViewScreen() {
    }

    public void ignoreViewType(Class<?> viewType) {
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void trackViewScreen(Object page) {
    }
}
