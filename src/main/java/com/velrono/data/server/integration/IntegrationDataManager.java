package com.velrono.data.server.integration;

import com.velrono.data.DataManager;

/**
 * The points service's client, built on the data module's client on first use.
 */
public class IntegrationDataManager {

    private static final IntegrationDataManager INSTANCE = new IntegrationDataManager();

    private IntegrationApi mIntegrationApi;

    public static IntegrationDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized IntegrationApi getIntegrationApi() {
        if (mIntegrationApi == null) {
            mIntegrationApi = DataManager.getInstance().create(IntegrationApi.class);
        }
        return mIntegrationApi;
    }
}
