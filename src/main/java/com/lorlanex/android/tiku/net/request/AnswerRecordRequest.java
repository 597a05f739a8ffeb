/*
 * Describes a GET call that adds an answer record: the user's token, the id of the user's answer
 * and the question ids go out as query pairs, and the endpoint comes from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 添加答题记录
 */
public class AnswerRecordRequest extends BaseRequest {

    private String token;
    private final String userAnswerId;
    /**
     * Sent as given under question_ids; a caller with several ids must already have joined them
     * into one string, since no splitting or formatting happens here.
     */
    private final String questionIds;

    public AnswerRecordRequest(String token, String userAnswerId, String questionIds) {
        this.userAnswerId = userAnswerId;
        this.questionIds = questionIds;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();


        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("user_answer_id", userAnswerId));
        params.add(new BasicNameValuePair("question_ids", questionIds));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getAnswerRecordUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
