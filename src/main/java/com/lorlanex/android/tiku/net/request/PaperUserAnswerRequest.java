/*
 * Carries the passport, paper id and question ids for a GET of the user's answers on a paper.
 * getParams appends whichever of the three are non-null to the base list, and the URL is read from
 * the ApiEndpoints singleton on each call.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET PaperUserAnswer: passport, paperId, questionIds.
 */
public class PaperUserAnswerRequest extends BaseRequest {

    private String passport;
    private String paperId;
    /**
     * Sent as one ready-made string; this class does no joining or checking of the ids.
     */
    private String questionIds;

    public PaperUserAnswerRequest(String passport, String paperId, String questionIds) {
        this.passport = passport;
        this.paperId = paperId;
        this.questionIds = questionIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (paperId != null) {
            params.add(new BasicNameValuePair("paperId", String.valueOf(paperId)));
        }
        if (questionIds != null) {
            params.add(new BasicNameValuePair("questionIds", String.valueOf(questionIds)));
        }
        // Any null field is simply missing; for example, a null questionIds yields only passport
        // and paperId after the base parameters.
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getPaperUserAnswerUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
