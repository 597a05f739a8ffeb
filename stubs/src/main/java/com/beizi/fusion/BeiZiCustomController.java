/* Stand-in for the BeiZi ad SDK's BeiZiCustomController: which device data the app lets the SDK read. */
package com.beizi.fusion;

public abstract class BeiZiCustomController {
    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public boolean isCanUseGaid() {
        return true;
    }
}
