/*
 * Wraps one platformTokens string for the platform ids GET call and appends it to the base
 * parameters when it is set.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET PlatformIds: platformTokens.
 */
public class PlatformIdsRequest extends BaseRequest {

    private String platformTokens;

    public PlatformIdsRequest(String platformTokens) {
        this.platformTokens = platformTokens;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Only null is filtered out; any other value is sent exactly as given.
        if (platformTokens != null) {
            params.add(new BasicNameValuePair("platformTokens", String.valueOf(platformTokens)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getPlatformIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
