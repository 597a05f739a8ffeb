/*
 * Builds the GET call for the account info of the user whose token is given, adding a platform
 * marker and the token to the base parameters and taking its URL from the ApiEndpoints singleton.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class AccountInfoRequest extends BaseRequest {

    private String token;

    public AccountInfoRequest(String token) {
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Pairs are appended after whatever BaseRequest supplies, so the base entries come first
        // in the list.
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getAccountInfoUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
