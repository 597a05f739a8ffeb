/*
 * Sends a GET to whatever URL the caller passes in, unchanged. Parameters and headers come from
 * the base class, since neither is overridden.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

/**
 * 网络Get请求。
 * 直接使用url
 */
public class RawUrlRequest extends BaseRequest {
    private String url;

    public RawUrlRequest(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
