/* Stand-in for Sensors Focus' SFCampaign: a popup campaign with its plan id and click action. */
package com.sensorsdata.sf.core.entity;

import com.sensorsdata.sf.ui.view.SensorsFocusActionModel;

public class SFCampaign {
    private final String planId;
    private final SensorsFocusActionModel action;

    public SFCampaign(String planId, SensorsFocusActionModel action) {
        this.planId = planId;
        this.action = action;
    }

    public String getPlanId() {
        return planId;
    }

    public SensorsFocusActionModel getAction() {
        return action;
    }
}
