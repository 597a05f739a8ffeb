/*
 * Contract each request meets: an address, an HTTP method, and building a tagged OkHttp request.
 */
package com.lorlanex.android.tiku.net.request.base;

import okhttp3.Request;

public interface ApiRequest {
    String getUrl();
    String getMethod();
    Request buildRequest(String tag);
}
