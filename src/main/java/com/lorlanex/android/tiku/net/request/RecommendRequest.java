/*
 * Carries a single id for the recommend GET call and appends it to the base parameters when it is
 * set.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET Recommend: id.
 */
public class RecommendRequest extends BaseRequest {

    private String id;

    public RecommendRequest(String id) {
        this.id = id;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // A null id produces a request with only the base parameters.
        if (id != null) {
            params.add(new BasicNameValuePair("id", String.valueOf(id)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        // The URL is looked up on every call, so it follows whatever ApiEndpoints currently
        // returns.
        return ApiEndpoints.getInstance().getRecommendUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
