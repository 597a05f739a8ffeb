package com.zaltenex.android.hqdns;

/**
 * Host to address lookups for code that opens its own connections.
 */
public class DnsResolver {

    private static final DnsResolver INSTANCE = new DnsResolver();

    public static DnsResolver getInstance() {
        return INSTANCE;
    }

    public String resolveIp(String host) {
        return HqDns.getInstance().resolveIp(host);
    }
}
