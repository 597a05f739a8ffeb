/*
 * Fetches the profile of the user who owns the token, sending platform and token over GET to a URL
 * from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 用户信息获取
 */
public class UserInfoRequest extends BaseRequest {

    private String token;

    public UserInfoRequest(String token) {
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Only the two pairs are appended to the base list; the token is not checked, so a null
        // one is still sent as a pair.
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getUserInfoUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
