/* Stand-in for Sensors Analytics' ScreenAutoTracker: the screen name and properties a page offers to the
   (absent) page-view tracking. */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenAutoTracker {
    String getScreenUrl();

    JSONObject getTrackProperties() throws JSONException;
}
