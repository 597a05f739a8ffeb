/*
 * Extends the third-party payment request by appending the map's "wxAppId" value after the token,
 * order code and channel id. It keeps the parent's URL and GET method.
 */
package com.lorlanex.android.tiku.net.request;

import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class WxPayRequest extends ThirdPayRequest {

    public WxPayRequest(Map<String, String> params) {
        super(params);
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("wxAppId", params.get("wxAppId")));
        return result;
    }
}
