/* Stand-in for Sensors Focus' SFConfigOptions: holds the popup settings it is given. */
package com.sensorsdata.sf.core;

import com.sensorsdata.sf.ui.listener.SensorsFocusCampaignListener;

import java.util.Set;

public class SFConfigOptions {
    final String apiBaseUrl;
    Set<Class<?>> delayPopupActivities;
    SensorsFocusCampaignListener campaignListener;

    public SFConfigOptions(String apiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
    }

    public SFConfigOptions setDelayPopupActivity(Set<Class<?>> activities) {
        delayPopupActivities = activities;
        return this;
    }

    public SFConfigOptions setCampaignListener(SensorsFocusCampaignListener listener) {
        campaignListener = listener;
        return this;
    }
}
