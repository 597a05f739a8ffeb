/*
 * Builds a GET request to a fixed user-center URL that carries a passport, mobile number and code
 * taken from a map supplied by the caller.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class UserCenterRequest extends BaseRequest {
    private Map<String, String> params;

    public UserCenterRequest(Map<String, String> params) {
        this.params = params;
    }


    @Override
    public List<BasicNameValuePair> buildParams() {
        // The list starts empty rather than from super.buildParams(), so no base parameters are
        // sent. The parameter names are capitalised, while the map keys "passport", "phone" and
        // "code" are lowercase.
        List<BasicNameValuePair> result = new ArrayList<BasicNameValuePair>();

        result.add(new BasicNameValuePair("Passport", params.get("passport")));
        result.add(new BasicNameValuePair("Mobile", params.get("phone")));
        result.add(new BasicNameValuePair("Code", params.get("code")));

        return result;
    }

    @Override
    public String getUrl() {
        return "http://api.example/UserCenter";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
