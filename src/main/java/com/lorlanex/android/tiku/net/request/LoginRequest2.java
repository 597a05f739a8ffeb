/*
 * Builds a POST login call in which device and app identity travel as headers, and only the name
 * and pwd entries of the caller's map become parameters. The parameter list is started fresh, so
 * none of the inherited parameters are included, and the address is a fixed string.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.apache.http.message.BasicNameValuePair;

public class LoginRequest2 extends BaseRequest {

    /**
     * Held by reference and read only when getParams runs, so the map's contents at that moment
     * are what get sent.
     */
    private final Map<String, String> params;
    private final String deviceId;
    private final String deviceInfo;
    private final String appId;

    public LoginRequest2(Map<String, String> params, String deviceId, String deviceInfo, String appId) {
        this.params = params;
        this.deviceId = deviceId;
        this.deviceInfo = deviceInfo;
        this.appId = appId;
    }

    @Override
    public Headers getHeaders() {
        Headers.Builder builder = new Headers.Builder();

        // The schoolType and clientType headers are constant, while the other three come straight
        // from the constructor.
        builder.add("schoolType", "examsite")
                .add("clientType", "Android")
                .add("deviceId", deviceId)
                .add("deviceInfo", deviceInfo)
                .add("appId", appId);

        return builder.build();
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("name", this.params.get("name")));
        params.add(new BasicNameValuePair("pwd", this.params.get("pwd")));
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.examsite.example/phpapi/login";
    }

    @Override
    public String getMethod() {
        return "POST";
    }


}
