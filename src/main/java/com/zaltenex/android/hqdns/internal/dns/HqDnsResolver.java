package com.zaltenex.android.hqdns.internal.dns;

import com.zaltenex.android.hqdns.HqDns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * OkHttp resolver backed by the HqDns cache; falls back to the system resolver.
 */
public class HqDnsResolver implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return HqDns.getInstance().lookup(hostname);
        } catch (UnknownHostException e) {
            return Dns.SYSTEM.lookup(hostname);
        }
    }
}
