/*
 * Builds the GET call that collects questions for a course. passport, questionIds and courseId are
 * kept as strings, and getParams appends each non-null one, in that order, to the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET QuestionCollect: passport, questionIds, courseId.
 */
public class QuestionCollectRequest extends BaseRequest {

    private String passport;
    /**
     * Passed as a single preformatted string, so the caller decides how several ids are joined.
     */
    private String questionIds;
    private String courseId;

    public QuestionCollectRequest(String passport, String questionIds, String courseId) {
        this.passport = passport;
        this.questionIds = questionIds;
        this.courseId = courseId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (questionIds != null) {
            params.add(new BasicNameValuePair("questionIds", String.valueOf(questionIds)));
        }
        if (courseId != null) {
            params.add(new BasicNameValuePair("courseId", String.valueOf(courseId)));
        }
        // With every field null, the result is just the list that super.getParams() returned.
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getQuestionCollectUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
