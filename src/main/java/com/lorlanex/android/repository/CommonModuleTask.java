package com.lorlanex.android.repository;

import com.lorlanex.android.repository.config.CommonModuleConfig;

/**
 * Start-up step of the common repository module: puts its configuration in force.
 */
public class CommonModuleTask implements Runnable {

    private final CommonModuleConfig config;

    public CommonModuleTask(CommonModuleConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        CommonModuleConfig.setCurrent(config);
    }
}
