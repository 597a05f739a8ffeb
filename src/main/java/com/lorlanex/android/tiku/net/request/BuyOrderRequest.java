/*
 * Buy-order POST carrying a passport and a queId, both strings, on top of the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * POST BuyOrder: passport, queId.
 */
public class BuyOrderRequest extends BaseRequest {

    private String passport;
    private String queId;

    public BuyOrderRequest(String passport, String queId) {
        this.passport = passport;
        this.queId = queId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Either value is omitted when null rather than sent empty, so the server sees a missing
        // key for a missing value; values that are present keep the order passport, then queId.
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (queId != null) {
            params.add(new BasicNameValuePair("queId", String.valueOf(queId)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBuyOrderUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
