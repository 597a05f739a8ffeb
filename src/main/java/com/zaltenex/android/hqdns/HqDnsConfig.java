package com.zaltenex.android.hqdns;

/**
 * Settings of the DNS cache: the app id and version sent with lookups and how long an answer lives.
 */
public class HqDnsConfig {

    public String appId;
    public String appVersion;
    public long ttlMillis;

    public HqDnsConfig(String appId, String appVersion, long ttlMillis) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.ttlMillis = ttlMillis;
    }
}
