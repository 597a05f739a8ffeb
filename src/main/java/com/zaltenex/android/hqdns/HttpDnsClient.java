package com.zaltenex.android.hqdns;

import okhttp3.OkHttpClient;

public class HttpDnsClient {

    /** The shared client; null before HqHttpClient.init. */
    public static OkHttpClient getOkHttpClient() {
        return HqHttpClient.peekClient();
    }
}
