package com.zaltenex.newclass.order;

import android.content.Context;

/**
 * Configuration of the order module, set once at start-up by TikuApp.
 */
public class OrderConfig {

    private static ModuleConfig sConfig;

    public static void init(ModuleConfig config) {
        sConfig = config;
    }

    /** Null until init has run. */
    public static ModuleConfig getConfig() {
        return sConfig;
    }

    public static class ModuleConfig {
        public final Context context;
        public final String appId;
        public final boolean debug;
        public final String wechatAppId;

        private ModuleConfig(Builder builder) {
            context = builder.context;
            appId = builder.appId;
            debug = builder.debug;
            wechatAppId = builder.wechatAppId;
        }

        public static class Builder {
            private final Context context;
            private String appId;
            private boolean debug;
            private String wechatAppId;

            public Builder(Context context) {
                this.context = context.getApplicationContext();
            }

            public Builder setAppId(String appId) {
                this.appId = appId;
                return this;
            }

            public Builder setDebug(boolean debug) {
                this.debug = debug;
                return this;
            }

            public Builder setWechatAppId(String wechatAppId) {
                this.wechatAppId = wechatAppId;
                return this;
            }

            public ModuleConfig build() {
                return new ModuleConfig(this);
            }
        }
    }
}
