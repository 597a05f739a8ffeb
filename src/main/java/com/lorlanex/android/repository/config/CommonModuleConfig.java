/*
 * Keeps the settings in public fields, which the nested Builder fills and one static slot
 * publishes for current to read. The builder writes into a single instance, and build returns that
 * same instance, so setters called after build still change the built config.
 */
package com.lorlanex.android.repository.config;

/**
 * Settings of the common repository module: who the app is and which school it serves.
 */
public class CommonModuleConfig {

    /**
     * Replaced whole by setCurrent; the last call wins.
     */
    private static CommonModuleConfig sCurrent;

    public String userAgent;
    public String appId;
    public int schId;
    public int pschId;
    public String version;
    public boolean debug;

    /** The configuration the module runs with; null before CommonModuleTask ran. */
    public static CommonModuleConfig current() {
        return sCurrent;
    }

    public static void setCurrent(CommonModuleConfig config) {
        sCurrent = config;
    }

    public static class Builder {
        /**
         * Unset fields keep Java defaults: null strings, zero ids and false for debug.
         */
        private final CommonModuleConfig config = new CommonModuleConfig();

        public Builder setUserAgent(String userAgent) {
            config.userAgent = userAgent;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setSchId(int schId) {
            config.schId = schId;
            return this;
        }

        public Builder setPschId(int pschId) {
            config.pschId = pschId;
            return this;
        }

        public Builder setVersion(String version) {
            config.version = version;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public CommonModuleConfig build() {
            return config;
        }
    }
}
