/*
 * Sends a GET report of a problem found in a question's answer. The constructor stores the
 * question id, where the question was seen, and the error's kind and text. getParams appends
 * these, with the signed-in user's token, to the base parameter list.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class AnswerErrorReportRequest extends BaseRequest {
    private String questionId;
    private String source;
    private String sourceId;
    private String errorType;
    private String errorDetail;

    /**
     * All five values are sent as given, and no field is checked. A null argument becomes a pair
     * with a null value.
     */
    public AnswerErrorReportRequest(String questionId, String source, String sourceId, String errorType, String errorDetail) {
        this.questionId = questionId;
        this.source = source;
        this.sourceId = sourceId;
        this.errorType = errorType;
        this.errorDetail = errorDetail;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The token is looked up each time getParams runs, not at construction, so it belongs to
        // whoever is signed in when the request is sent.
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance())));
        params.add(new BasicNameValuePair("question_id", questionId));
        params.add(new BasicNameValuePair("source", source));
        params.add(new BasicNameValuePair("source_id", sourceId));
        params.add(new BasicNameValuePair("error_type", errorType));
        params.add(new BasicNameValuePair("error_detail", errorDetail));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getAnswerErrorReportUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
