/*
 * Holds the account module's settings, such as app keys, device details, agreement links and
 * boolean switches, filled through Builder and handed to AccountModule.init. Unset strings stay
 * null, the org id 0 and switches false.
 */
package com.lorlanex.android.account;

import android.content.Context;

/**
 * Settings of the account module, given by the app at start.
 */
public class ModuleConfig {

    public Context context;
    public String appId;
    public String appKey;
    public String appSecret;
    public String userAgent;
    public String versionName;
    public String privacyProtocolUrl;
    public String userProtocolUrl;
    public String deviceId;
    public String deviceInfo;
    public String deviceModel;
    public String wechatAppId;
    public String wechatAppSecret;
    public int orgId;
    public boolean oneKeyLoginEnabled;
    public boolean showSkip;
    public boolean showRegister;
    public boolean debug;
    public String channel;

    public static class Builder {
        /**
         * The one instance that every setter writes into.
         */
        private final ModuleConfig config = new ModuleConfig();

        public Builder(Context context) {
            // Only the application context is kept; if that is null the built config fails the
            // context check in AccountModule.init.
            config.context = context.getApplicationContext();
        }

        /**
         * Each setter stores its value as given, unchecked, and returns the builder for chaining.
         */
        public Builder setAppId(String appId) { config.appId = appId; return this; }
        public Builder setAppKey(String appKey) { config.appKey = appKey; return this; }
        public Builder setAppSecret(String appSecret) { config.appSecret = appSecret; return this; }
        public Builder setUserAgent(String userAgent) { config.userAgent = userAgent; return this; }
        public Builder setVersionName(String versionName) { config.versionName = versionName; return this; }
        public Builder setPrivacyProtocolUrl(String url) { config.privacyProtocolUrl = url; return this; }
        public Builder setUserProtocolUrl(String url) { config.userProtocolUrl = url; return this; }
        public Builder setDeviceId(String deviceId) { config.deviceId = deviceId; return this; }
        public Builder setDeviceInfo(String deviceInfo) { config.deviceInfo = deviceInfo; return this; }
        public Builder setDeviceModel(String deviceModel) { config.deviceModel = deviceModel; return this; }
        public Builder setWechatAppId(String wechatAppId) { config.wechatAppId = wechatAppId; return this; }
        public Builder setWechatAppSecret(String secret) { config.wechatAppSecret = secret; return this; }
        public Builder setOrgId(int orgId) { config.orgId = orgId; return this; }
        public Builder setOneKeyLoginEnabled(boolean enabled) { config.oneKeyLoginEnabled = enabled; return this; }
        public Builder setShowSkip(boolean showSkip) { config.showSkip = showSkip; return this; }
        public Builder setShowRegister(boolean showRegister) { config.showRegister = showRegister; return this; }
        public Builder setDebug(boolean debug) { config.debug = debug; return this; }
        public Builder setChannel(String channel) { config.channel = channel; return this; }

        /**
         * Returns the same object, not a copy, so setters called after build change the config
         * already handed out, and a second build gives that same instance.
         */
        public ModuleConfig build() {
            return config;
        }
    }
}
