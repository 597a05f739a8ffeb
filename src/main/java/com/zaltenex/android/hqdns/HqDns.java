package com.zaltenex.android.hqdns;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

/**
 * A DNS cache for the app's hosts. Answers come from the system resolver and are kept for the
 * configured time; hosts added with addHost are resolved ahead of use.
 */
public class HqDns {

    private static final long DEFAULT_TTL = 10 * 60 * 1000;
    private static volatile HqDns sInstance;

    private final Map<String, Entry> mCache = new ConcurrentHashMap<>();
    private final Set<String> mHosts = new CopyOnWriteArraySet<>();
    private HqDnsConfig mConfig = new HqDnsConfig(null, null, DEFAULT_TTL);
    private OkHttpClient mClient;
    private Context mContext;

    private static final class Entry {
        final List<InetAddress> addresses;
        final long expireAt;

        Entry(List<InetAddress> addresses, long expireAt) {
            this.addresses = addresses;
            this.expireAt = expireAt;
        }
    }

    public static HqDns getInstance() {
        if (sInstance == null) {
            synchronized (HqDns.class) {
                if (sInstance == null) {
                    sInstance = new HqDns();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context, OkHttpClient client, String appVersion, String appId, long ttlMillis) {
        mContext = context == null ? null : context.getApplicationContext();
        mClient = client;
        mConfig = new HqDnsConfig(appId, appVersion, ttlMillis > 0 ? ttlMillis : DEFAULT_TTL);
        HqDnsLog.log("init appId=" + appId + " ttl=" + mConfig.ttlMillis);
    }

    public HqDnsConfig getConfig() {
        return mConfig;
    }

    /** Registers a host whose address is looked up in the background and cached. */
    public void addHost(final String host) {
        if (host == null || !mHosts.add(host)) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                lookup(host);
            } catch (UnknownHostException e) {
                HqDnsLog.log("prefetch failed for " + host);
            }
        }, "HqDns-prefetch");
        thread.setDaemon(true);
        thread.start();
    }

    public List<InetAddress> lookup(String host) throws UnknownHostException {
        Entry entry = mCache.get(host);
        long now = System.currentTimeMillis();
        if (entry != null && entry.expireAt > now) {
            return entry.addresses;
        }
        List<InetAddress> addresses = new ArrayList<>(Arrays.asList(InetAddress.getAllByName(host)));
        mCache.put(host, new Entry(addresses, now + mConfig.ttlMillis));
        return addresses;
    }

    /** The first cached or freshly resolved address of the host, or null. */
    public String resolveIp(String host) {
        try {
            List<InetAddress> addresses = lookup(host);
            return addresses.isEmpty() ? null : addresses.get(0).getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /** The shared client of the app, which resolves through this cache. */
    public static OkHttpClient getOkHttpClient() {
        return HqHttpClient.getClient();
    }

    public static Dns getDns() {
        return hostname -> getInstance().lookup(hostname);
    }
}
