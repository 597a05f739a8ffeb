package com.velrono.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class IntegrationUserCreditRes extends BaseRes implements Serializable {
    public com.velrono.data.server.integration.entity.UserIntegration data;
}
