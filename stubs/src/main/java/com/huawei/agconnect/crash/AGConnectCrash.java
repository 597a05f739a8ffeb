/* Stand-in for Huawei AGConnect Crash: keeps the collection switch; no handler is installed and nothing
   is uploaded. */
package com.huawei.agconnect.crash;

public class AGConnectCrash {
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();
    private boolean crashCollectionEnabled;

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void enableCrashCollection(boolean enable) {
        crashCollectionEnabled = enable;
    }
}
