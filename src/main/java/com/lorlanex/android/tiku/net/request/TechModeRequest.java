/*
 * Builds a GET request for the study question list of a technique or test point. It sends the
 * token, box id, tech id and a mode. The mode is set through setMode, which must be called before
 * buildParams to take effect; otherwise it defaults to "0".
 */
package com.lorlanex.android.tiku.net.request;

import android.text.TextUtils;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取技巧或考点的学习题目列表
 */
public class TechModeRequest extends BaseRequest {
    private String mode;
    private String token;
    private String boxId;
    private String techId;

    public TechModeRequest(String token, String boxId, String techId) {
        this.token = token;
        this.boxId = boxId;
        this.techId = techId;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("zaltenex_token", token));
        result.add(new BasicNameValuePair("box_id", boxId));
        result.add(new BasicNameValuePair("tech_id", techId));
        // no mode set falls back to "0"
        if (TextUtils.isEmpty(mode)) {
            // The default is written back into the field, so after one build an unset mode stays
            // "0" on later builds until setMode is called again.
            mode = "0";
        }
        result.add(new BasicNameValuePair("mode", mode));
        return result;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getTechModeUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
