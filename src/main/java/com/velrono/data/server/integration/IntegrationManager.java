package com.velrono.data.server.integration;

/**
 * The points service for the practice pages; the same client as IntegrationDataManager's.
 */
public class IntegrationManager {

    public static final IntegrationManager instance = new IntegrationManager();

    public IntegrationApi getApi() {
        return IntegrationDataManager.getInstance().getIntegrationApi();
    }
}
