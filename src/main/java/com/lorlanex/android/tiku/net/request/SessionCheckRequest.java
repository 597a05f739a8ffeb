/*
 * Checks whether a token still holds a signed-in session, sending it with the platform marker over
 * GET to a URL from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 登录状态检测
 */
public class SessionCheckRequest extends BaseRequest {

    private String token;

    public SessionCheckRequest(String token) {
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        // The same platform and token pairs as UserInfoRequest and AccountInfoRequest build; only
        // the URL differs.
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getSessionCheckUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
