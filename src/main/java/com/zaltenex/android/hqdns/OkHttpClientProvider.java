/*
 * Hands out the OkHttp client that HqHttpClient.getClient returns.
 */
package com.zaltenex.android.hqdns;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {

    public static OkHttpClient getClient() {
        return HqHttpClient.getClient();
    }
}
