/*
 * Builds a POST registration call that follows the same pattern as LoginRequest2 but adds an
 * adInfo header and two more fields, mob and verifyCode. The parameter list starts empty instead
 * of from the inherited parameters, and the address is a fixed string.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.apache.http.message.BasicNameValuePair;

public class RegisterRequest extends BaseRequest {

    private final Map<String, String> params;
    private final String deviceId;
    private final String deviceInfo;
    private final String adInfo;
    private final String appId;

    /**
     * The argument order differs from the field order, since appId comes before adInfo here, so
     * callers must pass them in this order.
     */
    public RegisterRequest(Map<String, String> params, String deviceId, String deviceInfo, String appId, String adInfo) {
        this.params = params;
        this.deviceId = deviceId;
        this.deviceInfo = deviceInfo;
        this.adInfo = adInfo;
        this.appId = appId;
    }

    @Override
    public Headers getHeaders() {
        Headers.Builder builder = new Headers.Builder();

        // Headers are added in a fixed order, with schoolType and clientType constant and the rest
        // taken from the constructor.
        builder.add("schoolType", "examsite")
                .add("clientType", "Android")
                .add("deviceId", deviceId)
                .add("deviceInfo", deviceInfo)
                .add("appId", appId)
                .add("adInfo", adInfo);

        return builder.build();
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Each value is looked up by its key when this method runs, and any key absent from the
        // map yields null for that field.
        params.add(new BasicNameValuePair("name", this.params.get("name")));
        params.add(new BasicNameValuePair("pwd", this.params.get("pwd")));
        params.add(new BasicNameValuePair("mob", this.params.get("mob")));
        params.add(new BasicNameValuePair("verifyCode", this.params.get("verifyCode")));
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.examsite.example/phpapi/register";
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
