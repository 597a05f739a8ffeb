/*
 * Builds a GET request for the content of chosen questions within one box. The token, box id and a
 * single string of question ids are stored at construction and appended to the base parameters by
 * getParams.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据boxid和题目id请求题目内容
 */
public class BoxQuestionsRequest extends BaseRequest {
    private String token;
    private String boxId;
    private String questionIds;

    public BoxQuestionsRequest(String token, String boxId, String questionIds) {
        this.token = token;
        this.boxId = boxId;
        this.questionIds = questionIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("box_id", boxId));
        // All question ids travel in this one value, and the class does no splitting or joining of
        // its own.
        params.add(new BasicNameValuePair("question_ids", questionIds));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxQuestionsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
