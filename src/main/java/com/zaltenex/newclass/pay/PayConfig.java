/*
 * Holds one static ModuleConfig, set through init and read through getConfig. A ModuleConfig is
 * made by its Builder: the setters fill builder fields and return the builder for chaining, and
 * build copies them into final fields. OrderConfig.ModuleConfig reuses the same Builder through
 * the protected constructor.
 */
package com.zaltenex.newclass.pay;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Configuration of the pay module: which payment channels are offered and their ids. Set once at
 * start-up by TikuApp. It only holds settings; whether anything is paid is decided by the payment
 * channel, never here.
 */
public class PayConfig {

    private static ModuleConfig sConfig;

    /**
     * A later call replaces the earlier config; nothing here prevents that.
     */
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
        public final int env;
        public final String jdPayAppId;
        public final String jdPayMerchantId;
        public final Map<String, String> jdPayMerchantAppIds;
        public final boolean wechatPayEnabled;
        public final boolean alipayEnabled;
        public final boolean jdPayEnabled;

        /**
         * Protected so that subclasses, such as OrderConfig.ModuleConfig, can build from this
         * Builder.
         */
        protected ModuleConfig(Builder b) {
            context = b.context;
            appId = b.appId;
            debug = b.debug;
            wechatAppId = b.wechatAppId;
            env = b.env;
            jdPayAppId = b.jdPayAppId;
            jdPayMerchantId = b.jdPayMerchantId;
            // The map is copied and wrapped read-only. Later changes to the builder's map do not
            // reach the config, and putting into the config's map throws
            // UnsupportedOperationException. A null map set on the builder makes the copy throw
            // NullPointerException at build.
            jdPayMerchantAppIds = Collections.unmodifiableMap(new HashMap<>(b.jdPayMerchantAppIds));
            wechatPayEnabled = b.wechatPayEnabled;
            alipayEnabled = b.alipayEnabled;
            jdPayEnabled = b.jdPayEnabled;
        }

        public static class Builder {
            private final Context context;
            private String appId;
            private boolean debug;
            private String wechatAppId;
            /**
             * Every setting left unset keeps its default: this env, null strings, an empty map,
             * and false for debug and for each channel.
             */
            private int env = PayConstants.DEFAULT_ENV;
            private String jdPayAppId;
            private String jdPayMerchantId;
            private Map<String, String> jdPayMerchantAppIds = new HashMap<>();
            private boolean wechatPayEnabled;
            private boolean alipayEnabled;
            private boolean jdPayEnabled;

            public Builder(Context context) {
                // Only the application context is kept, so an Activity passed in is not held by
                // the config. A null context throws here.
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

            public Builder setEnv(int env) {
                this.env = env;
                return this;
            }

            public Builder setJdPayAppId(String jdPayAppId) {
                this.jdPayAppId = jdPayAppId;
                return this;
            }

            public Builder setJdPayMerchantId(String jdPayMerchantId) {
                this.jdPayMerchantId = jdPayMerchantId;
                return this;
            }

            public Builder setJdPayMerchantAppIds(Map<String, String> jdPayMerchantAppIds) {
                // The map is kept by reference until build copies it, so changes made to it before
                // build are included.
                this.jdPayMerchantAppIds = jdPayMerchantAppIds;
                return this;
            }

            public Builder setWechatPayEnabled(boolean enabled) {
                this.wechatPayEnabled = enabled;
                return this;
            }

            public Builder setAlipayEnabled(boolean enabled) {
                this.alipayEnabled = enabled;
                return this;
            }

            public Builder setJdPayEnabled(boolean enabled) {
                this.jdPayEnabled = enabled;
                return this;
            }

            public ModuleConfig build() {
                // Each call makes a new config with its own copy of the map, so the builder can be
                // reused.
                return new ModuleConfig(this);
            }
        }
    }
}
