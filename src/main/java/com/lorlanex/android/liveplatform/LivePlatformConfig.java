/*
 * Keeps one process-wide instance of the live module's settings. init replaces it with the given
 * Options, and getInstance lazily creates a default with double-checked locking. Options is
 * immutable and filled from a mutable Builder. The test-environment flag lives on the instance, so
 * an init after setTestEnv starts again from false.
 */
package com.lorlanex.android.liveplatform;

/**
 * Configuration of the live module, set once at start-up by TikuApp. The debug screen switches
 * between the test and the production environment.
 */
public class LivePlatformConfig {

    /**
     * Volatile so that the unlocked read in getInstance sees a fully built instance.
     */
    private static volatile LivePlatformConfig sInstance;

    private final Options options;
    /**
     * Defaults to false and can be read and written from any thread without locking.
     */
    private volatile boolean testEnv;

    private LivePlatformConfig(Options options) {
        this.options = options;
    }

    /**
     * Not synchronized. It replaces any instance, including a default made by an earlier
     * getInstance, and holders of the old reference keep its options.
     */
    public static void init(Options options) {
        sInstance = new LivePlatformConfig(options);
    }

    /**
     * Before init this is a configuration with empty options, so callers never get null.
     */
    public static LivePlatformConfig getInstance() {
        if (sInstance == null) {
            synchronized (LivePlatformConfig.class) {
                if (sInstance == null) {
                    // A builder with nothing set yields null strings and zero ids.
                    sInstance = new LivePlatformConfig(new Options.Builder().build());
                }
            }
        }
        return sInstance;
    }

    public Options getOptions() {
        return options;
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    public void setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
    }

    public static class Options {
        public final String appId;
        public final String deviceSource;
        public final int orgId;
        public final String wechatAppId;
        public final String wechatPayAppId;
        public final String signKey;
        public final int pschId;
        public final int schId;

        /**
         * Copies every value at build time, so later changes to the builder leave a built Options
         * unchanged.
         */
        private Options(Builder b) {
            appId = b.appId;
            deviceSource = b.deviceSource;
            orgId = b.orgId;
            wechatAppId = b.wechatAppId;
            wechatPayAppId = b.wechatPayAppId;
            signKey = b.signKey;
            pschId = b.pschId;
            schId = b.schId;
        }

        /**
         * Each setter returns the builder for chaining; any field never set stays null or 0.
         */
        public static class Builder {
            private String appId;
            private String deviceSource;
            private int orgId;
            private String wechatAppId;
            private String wechatPayAppId;
            private String signKey;
            private int pschId;
            private int schId;

            public Builder setAppId(String appId) {
                this.appId = appId;
                return this;
            }

            public Builder setDeviceSource(String deviceSource) {
                this.deviceSource = deviceSource;
                return this;
            }

            public Builder setOrgId(int orgId) {
                this.orgId = orgId;
                return this;
            }

            public Builder setWechatAppId(String wechatAppId) {
                this.wechatAppId = wechatAppId;
                return this;
            }

            public Builder setWechatPayAppId(String wechatPayAppId) {
                this.wechatPayAppId = wechatPayAppId;
                return this;
            }

            public Builder setSignKey(String signKey) {
                this.signKey = signKey;
                return this;
            }

            public Builder setPschId(int pschId) {
                this.pschId = pschId;
                return this;
            }

            public Builder setSchId(int schId) {
                this.schId = schId;
                return this;
            }

            public Options build() {
                // Every build makes a new Options, so one builder can produce several variants.
                return new Options(this);
            }
        }
    }
}
