/*
 * Sends an idString to the rate endpoint as a GET, adding it to the base parameters only when it
 * is non-null.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET Rate: idString.
 */
public class RateRequest extends BaseRequest {

    private String idString;

    public RateRequest(String idString) {
        this.idString = idString;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Skipping null keeps the pair out of the request instead of sending idString=null.
        if (idString != null) {
            params.add(new BasicNameValuePair("idString", String.valueOf(idString)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getRateUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
