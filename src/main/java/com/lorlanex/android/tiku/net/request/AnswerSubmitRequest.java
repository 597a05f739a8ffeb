/*
 * Answer submission as a POST, identified by question, paper-record and paper ids plus a numeric
 * uri, with an optional action string and passport.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * POST AnswerSubmit: questionId, paperRecordId, paperId, uri, action, passport.
 */
public class AnswerSubmitRequest extends BaseRequest {

    /**
     * The four ids are primitive longs, so they have no absent state: an id the caller leaves at 0
     * is sent as "0" rather than omitted.
     */
    private long questionId;
    private long paperRecordId;
    private long paperId;
    private long uri;
    private String action;
    private String passport;

    public AnswerSubmitRequest(long questionId, long paperRecordId, long paperId, long uri, String action, String passport) {
        this.questionId = questionId;
        this.paperRecordId = paperRecordId;
        this.paperId = paperId;
        this.uri = uri;
        this.action = action;
        this.passport = passport;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // String.valueOf(long) writes plain decimal text, so even a large id such as
        // 9007199254740993 is sent digit for digit.
        params.add(new BasicNameValuePair("questionId", String.valueOf(questionId)));
        params.add(new BasicNameValuePair("paperRecordId", String.valueOf(paperRecordId)));
        params.add(new BasicNameValuePair("paperId", String.valueOf(paperId)));
        params.add(new BasicNameValuePair("uri", String.valueOf(uri)));
        // action and passport are the only optional parameters here; each is dropped when null
        // and, when present, follows the four ids.
        if (action != null) {
            params.add(new BasicNameValuePair("action", String.valueOf(action)));
        }
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getAnswerSubmitUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
