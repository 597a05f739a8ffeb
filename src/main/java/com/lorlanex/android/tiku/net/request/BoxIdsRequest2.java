/*
 * Builds a GET request for the settings of several boxes at once. The caller supplies the token
 * and the id list as one ready-made string, and getParams adds both to the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据多个boxid获取boxsetting列表
 */
public class BoxIdsRequest2 extends BaseRequest {
    private String token;
    private String boxIds;

    public BoxIdsRequest2(String token, String boxIds) {
        this.token = token;
        this.boxIds = boxIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // The string goes out unchanged, so the caller must supply any separator between ids.
        params.add(new BasicNameValuePair("box_ids", boxIds));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
