/* Stand-in for Sensors Focus' SensorsFocusAPI: no campaign is ever fetched, so no popup starts and the
   listener is never called. */
package com.sensorsdata.sf.core;

import android.content.Context;

public class SensorsFocusAPI {
    private static final SensorsFocusAPI INSTANCE = new SensorsFocusAPI();

    public static void startWithConfigOptions(Context context, SFConfigOptions options) {
    }

    public static SensorsFocusAPI sharedInstance() {
        return INSTANCE;
    }

    public void disableDiagnosticsCollection(boolean disable) {
    }
}
