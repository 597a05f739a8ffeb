/*
 * Builds a GET request for one homework record, keyed by the homework id and its box id and sent
 * with the caller's token.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class HomeworkRecordRequest extends BaseRequest {
    private String token;
    private String homeworkId;
    private String boxId;

    /**
     * All three values are strings stored exactly as passed. Nothing is parsed or checked, so
     * formatting the ids is left to the caller.
     */
    public HomeworkRecordRequest(String token, String homeworkId, String boxId) {
        this.token = token;
        this.homeworkId = homeworkId;
        this.boxId = boxId;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("zaltenex_token", token));
        result.add(new BasicNameValuePair("homework_id", homeworkId));
        result.add(new BasicNameValuePair("box_id", boxId));
        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getHomeworkRecordUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
