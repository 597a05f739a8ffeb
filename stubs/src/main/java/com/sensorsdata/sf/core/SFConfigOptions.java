/* Stand-in for Sensors Focus' SFConfigOptions: takes the popup settings; as no campaign is ever fetched,
   none is kept. */
package com.sensorsdata.sf.core;

import com.sensorsdata.sf.ui.listener.SensorsFocusCampaignListener;

import java.util.Set;

public class SFConfigOptions {
    public SFConfigOptions(String apiBaseUrl) {
    }

    public SFConfigOptions setDelayPopupActivity(Set<Class<?>> activities) {
        return this;
    }

    public SFConfigOptions setCampaignListener(SensorsFocusCampaignListener listener) {
        return this;
    }
}
