package com.zaltenex.newclass.order;

import android.content.Context;

import com.zaltenex.newclass.pay.PayConfig;

/**
 * Configuration of the order module, set once at start-up by TikuApp: the same settings as the pay module's
 * (app id, debug, WeChat app id).
 */
public class OrderConfig {

    private static PayConfig.ModuleConfig sConfig;

    public static void init(PayConfig.ModuleConfig config) {
        sConfig = config;
    }

    /** Null until init has run. */
    public static PayConfig.ModuleConfig getConfig() {
        return sConfig;
    }

    public static class ModuleConfig extends PayConfig.ModuleConfig {

        private ModuleConfig(Builder builder) {
            super(builder);
        }

        public static class Builder extends PayConfig.ModuleConfig.Builder {

            public Builder(Context context) {
                super(context);
            }

            @Override
            public ModuleConfig build() {
                return new ModuleConfig(this);
            }
        }
    }
}
