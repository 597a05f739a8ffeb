/*
 * Keeps the account module's configuration in a static field; init rejects a null config or one
 * without a context, and getConfig returns null before init.
 */
package com.lorlanex.android.account;

/**
 * Entry of the account module: holds its configuration.
 */
public class AccountModule {

    private static ModuleConfig sConfig;

    public static void init(ModuleConfig config) {
        if (config == null || config.context == null) {
            throw new IllegalArgumentException("account module needs a config with a context");
        }
        sConfig = config;
    }

    public static ModuleConfig getConfig() {
        return sConfig;
    }
}
