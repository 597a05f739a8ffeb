/*
 * Posts a report-generation request whose whole payload is one caller-built string, sent as req
 * after the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 提交生成报告请求
 */
public class ReqPayloadRequest extends BaseRequest {
    private String req;

    public ReqPayloadRequest(String req) {
        this.req = req;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The string is sent as passed; this class neither builds nor checks its format.
        params.add(new BasicNameValuePair("req", req));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getReqPayloadUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
