/* Stand-in for Huawei AGConnect's AGConnectInstance: initialisation is accepted; no service connects. */
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectInstance {
    private static AGConnectInstance instance;

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new AGConnectInstance();
        }
    }

}
