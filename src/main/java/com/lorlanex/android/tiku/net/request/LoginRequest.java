/*
 * Posts a login. The caller's map supplies name, password and device id, which getParams renames
 * to the server's keys. getHeaders adds JSON and client identification headers on top of the
 * shared defaults.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.CommonHeaders;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.apache.http.message.BasicNameValuePair;

/**
 * 登录请求
 */
public class LoginRequest extends BaseRequest {
    private Map<String, String> params;

    public LoginRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Headers getHeaders() {
        // newBuilder starts from a copy of the default headers, so adding here leaves
        // CommonHeaders.DEFAULT_HEADERS itself unchanged.
        return CommonHeaders.DEFAULT_HEADERS.newBuilder()
                .add("Accept", "Application/json")
                .add("ClientType", "ExamSoft")
                .add("ClientVer", "1.0")
                .build();
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Built from scratch without super.getParams. A key missing from the map gives a pair with
        // a null value rather than an error.
        List<BasicNameValuePair> basicNameValuePairs = new ArrayList<>();
        basicNameValuePairs.add(new BasicNameValuePair("Name", params.get("name")));
        basicNameValuePairs.add(new BasicNameValuePair("Pwd", params.get("password")));
        basicNameValuePairs.add(new BasicNameValuePair("DeviceId", params.get("deviceId")));
        return basicNameValuePairs;
    }

    @Override
    public String getUrl() {
        return "https://mobile.api.edu.example/user";
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
