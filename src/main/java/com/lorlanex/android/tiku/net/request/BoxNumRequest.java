/*
 * Builds a GET request to the box-count endpoint. The box id, a count and the caller's token sit
 * in public fields and are added as query parameters after the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BoxNumRequest extends BaseRequest {
    public long boxId;
    public int num;
    public String token;

    public BoxNumRequest(long boxId, int num, String token) {
        this.boxId = boxId;
        this.num = num;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> params = super.buildParams();
        // Numeric fields are turned into text with String.valueOf, so a box id of 42 and a num of
        // 10 are sent as "42" and "10".
        params.add(new BasicNameValuePair("box_id", String.valueOf(boxId)));
        params.add(new BasicNameValuePair("num", String.valueOf(num)));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxNumUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
