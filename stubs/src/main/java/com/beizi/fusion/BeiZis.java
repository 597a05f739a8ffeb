/* Stand-in for the BeiZi ad SDK's BeiZis: the SDK setup is accepted; no ad network is contacted. */
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    public static void init(Context context, String appId, BeiZiCustomController controller) {
    }

    public static void setOaidVersion(String version) {
    }

    public static void setSupportPersonalized(boolean support) {
    }
}
