/*
 * Builds a GET request tagged with platform android that sends a token, a course id and, when set,
 * a string of question ids. The constructor chosen decides whether the course id or the question
 * ids carry the request.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 切题库获取课程章节接口
 */
public class CourseCidRequest extends BaseRequest {
    private String token;
    private int courseId;
    private String questionIds;

    /** The error counts of the questions questionIds (DataLoader.loadQuestions). */
    public CourseCidRequest(String token, String questionIds) {
        this.token = token;
        this.questionIds = questionIds;
    }

    /**
     * Leaves questionIds null, so getParams omits question_ids for this form.
     */
    public CourseCidRequest(String token, int courseId) {
        this.token = token;
        this.courseId = courseId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // With the question-id constructor courseId keeps its default of 0, so cid is still sent,
        // as "0". The empty-string prefix turns the int into text.
        params.add(new BasicNameValuePair("cid", "" + courseId));
        if (questionIds != null) {
            params.add(new BasicNameValuePair("question_ids", questionIds));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCourseCidUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
