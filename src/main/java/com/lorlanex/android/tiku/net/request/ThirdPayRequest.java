/*
 * Builds a GET request to a fixed third-party payment URL from a map holding the token, order code
 * and channel id. Subclasses can add parameters and read the protected map.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class ThirdPayRequest extends BaseRequest {

    protected Map<String, String> params;

    public ThirdPayRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        // The list starts empty rather than from super.buildParams(), so none of the base
        // parameters are sent, only these three.
        List<BasicNameValuePair> result = new ArrayList<BasicNameValuePair>();

        result.add(new BasicNameValuePair("zaltenex_token", params.get("token")));
        result.add(new BasicNameValuePair("orderCode", params.get("orderCode")));
        result.add(new BasicNameValuePair("chId", params.get("chId")));

        return result;
    }

    @Override
    public String getUrl() {
        return "http://mapp.example/qbox/android/cart/thirdPay";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
