package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Sends a phone number to a fixed absolute URL rather than one from ApiEndpoints, so endpoint
 * changes there do not reach it.
 */
public class BindPhoneRequest extends BaseRequest {

    private String mobilePhone;

    public BindPhoneRequest(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        // This class adds no token of its own.
        params.add(new BasicNameValuePair("mobilePhone", mobilePhone));

        return params;
    }

    @Override
    public String getUrl() {
        return "http://api.eduhub.example/mobilecenter";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
