/*
 * Carries only a passport for the user paper list GET call, added after the base parameters when
 * it is non-null.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET UserPaperList: the papers the user has (bought or done); passport.
 */
public class UserPaperListRequest extends BaseRequest {

    private String passport;

    public UserPaperListRequest(String passport) {
        this.passport = passport;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            // Passed directly because it is already a string; String.valueOf would give the same
            // text here.
            params.add(new BasicNameValuePair("passport", passport));
        }
        return params;
    }

    @Override
    public String getUrl() {
        // Resolved from ApiEndpoints on each call.
        return ApiEndpoints.getInstance().getUserPaperListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
