/*
 * Builds a GET request that binds a phone number to an account, sending the phone, the SMS verify
 * code and the user's passport as the only parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 绑定手机请求
 */
public class PhoneBindRequest extends BaseRequest {
    private final String phone;
    private final String verifyCode;
    private final String passport;

    public PhoneBindRequest(String phone, String verifyCode, String passport) {
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.passport = passport;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // super.getParams is not used, so no base parameters go with this request. All three
        // values are final and sent as given.
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("verifyCode", verifyCode));
        params.add(new BasicNameValuePair("passport", passport));
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.edu.example/phpapi/phoneBind";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
