/*
 * Keeps one process-wide settings object built from Options. init always replaces it, while
 * getInstance makes one from default Options when init has not run yet, so calls before init see
 * defaults and a later init swaps them out. Most getters read the options, the school ids are
 * constants, and the user agent is the only value changed after construction.
 */
package com.velrono.data;

import com.lorlanex.android.tiku.utils.UserHelper;

/**
 * Settings of the data module, given once at start by {@link #init(Options)}.
 */
public class AppConfig {

    /** School ids used when the app gives none: organisation 2, parent school 14, school 2. */
    private static final int DEFAULT_ORG_ID = 2;
    private static final int DEFAULT_PSCH_ID = 14;
    private static final int DEFAULT_SCH_ID = 2;

    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AppConfig sInstance;

    private final Options mOptions;
    /**
     * Belongs to the instance, so each init starts again from an empty user agent.
     */
    private String mUserAgent = "";

    private AppConfig(Options options) {
        mOptions = options;
    }

    public static void init(Options options) {
        // Unsynchronised and unconditional: the last call wins, replacing any default instance
        // made earlier.
        sInstance = new AppConfig(options);
    }

    public static AppConfig getInstance() {
        if (sInstance == null) {
            synchronized (AppConfig.class) {
                if (sInstance == null) {
                    // Default Options: ServerConfig URLs, zero ids, false debug, null strings.
                    sInstance = new AppConfig(new Options.Builder().build());
                }
            }
        }
        return sInstance;
    }

    public String getAppId() {
        return mOptions.appId;
    }

    public String getAppVersion() {
        return mOptions.versionName;
    }

    public String getBaseUrl() {
        return mOptions.baseUrl;
    }

    public String getCommunityUrl() {
        return mOptions.communityUrl;
    }

    public String getResourceUrl() {
        return mOptions.resourceUrl;
    }

    /** Host of the web pages (agreements and the like): the base URL without its trailing "/". */
    public String getWebHost() {
        String url = mOptions.baseUrl;
        // Only one trailing slash is cut, so "a/b/" becomes "a/b"; null stays null.
        return url != null && url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public int getTerminalId() {
        return mOptions.terminalId;
    }

    public int getBusinessType() {
        return mOptions.businessType;
    }

    public boolean isDebug() {
        return mOptions.debug;
    }

    /**
     * Constants, whatever the options hold.
     */
    public Integer getOrgId() {
        return DEFAULT_ORG_ID;
    }

    public Integer getPschId() {
        return DEFAULT_PSCH_ID;
    }

    public int getSchoolId() {
        return DEFAULT_SCH_ID;
    }

    public int getParentSchoolId() {
        // Same value as getPschId, but as a primitive.
        return DEFAULT_PSCH_ID;
    }

    /** The signed-in user's token; the one given at start when nobody is signed in now. */
    public String getUserToken() {
        String token = UserHelper.getAuthorization();
        // A null or empty session token falls back to the start token, which may itself be null.
        return token != null && !token.isEmpty() ? token : mOptions.authorization;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public void setUserAgent(String userAgent) {
        mUserAgent = userAgent;
    }

    public static class Options {
        String appId;
        /**
         * ServerConfig values are read each time an Options is created.
         */
        String baseUrl = ServerConfig.sBaseUrl;
        String communityUrl = ServerConfig.sCommunityUrl;
        String resourceUrl = ServerConfig.sResourceUrl;
        int terminalId;
        int businessType;
        String authorization;
        String versionName;
        boolean debug;

        public static class Builder {
            /**
             * Setters change this one object and build returns it, so setters called after build
             * still change the built options.
             */
            private final Options options = new Options();

            public Builder setAppId(String appId) {
                options.appId = appId;
                return this;
            }

            public Builder setBaseUrl(String baseUrl) {
                options.baseUrl = baseUrl;
                return this;
            }

            public Builder setCommunityUrl(String communityUrl) {
                options.communityUrl = communityUrl;
                return this;
            }

            public Builder setResourceUrl(String resourceUrl) {
                options.resourceUrl = resourceUrl;
                return this;
            }

            public Builder setTerminalId(int terminalId) {
                options.terminalId = terminalId;
                return this;
            }

            public Builder setBusinessType(int businessType) {
                options.businessType = businessType;
                return this;
            }

            public Builder setAuthorization(String authorization) {
                options.authorization = authorization;
                return this;
            }

            public Builder setVersionName(String versionName) {
                options.versionName = versionName;
                return this;
            }

            public Builder setDebug(boolean debug) {
                options.debug = debug;
                return this;
            }

            public Options build() {
                return options;
            }
        }
    }
}
