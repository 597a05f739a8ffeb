/*
 * Asks the server to send an SMS verify code to a phone. The phone is the only parameter, and a
 * signed key goes in the headers.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.platform.utils.SignUtils;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.apache.http.message.BasicNameValuePair;

/**
 * 请求短信验证码接口请求
 */
public class SmsVerifyRequest extends BaseRequest {
    private final String phone;

    public SmsVerifyRequest(String phone) {
        this.phone = phone;
    }

    @Override
    public Headers getHeaders() {
        // A new header set is built rather than starting from CommonHeaders, so only these three
        // headers are added here.
        Headers.Builder builder = new Headers.Builder();
        builder.add("schoolType", "hqwx")
                .add("clientType", "Android")
                .add("key", SignUtils.sign("Androidhqwx" + phone + "YOUR_SIGN_SALT"));
        return builder.build();
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("phone", phone));
        return params;
    }

    @Override
    public String getUrl() {
        return "http://api.edu.example/phpapi/smsVerify";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
