/*
 * Builds a GET request for question content by a string of question ids, sent as one parameter
 * after the base ones.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据questionIds获取题目内容信息
 */
public class QuestionIdsRequest extends BaseRequest {
    private String questionIds;

    public QuestionIdsRequest(String questionIds) {
        this.questionIds = questionIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The id string is sent under this key exactly as passed, and no token is added.
        params.add(new BasicNameValuePair("qeustion_ids", questionIds));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getQuestionIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
