/*
 * Builds a GET request to the endpoint ApiEndpoints gives for plain gets, carrying only the base
 * parameters and adding none of its own.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 网络Get请求。
 */
public class PlainGetRequest extends BaseRequest {
    @Override
    public List<BasicNameValuePair> getParams() {
        // Returns the base list untouched, which behaves the same as not overriding.
        return super.getParams();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getPlainGetUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
