/*
 * Submits a practice session's answers: identity, practice type, the answer array, time used,
 * paper and a submit flag. getParams flattens these into pairs, always including the three
 * primitives and including the object fields only when they are non-null.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * POST SubmitAnswer: passport, practiceType, answers, param3, usedTime, paperId, isSubmit.
 */
public class SubmitAnswerRequest extends BaseRequest {

    private String passport;
    private int practiceType;
    /**
     * An array of answer strings; getParams turns it into one value through joinArray, making it
     * the only field here not sent through String.valueOf.
     */
    private String[] answers;
    private String param3;
    private long usedTime;
    private String paperId;
    private boolean isSubmit;

    public SubmitAnswerRequest(String passport, int practiceType, String[] answers, String param3, long usedTime, String paperId, boolean isSubmit) {
        this.passport = passport;
        this.practiceType = practiceType;
        this.answers = answers;
        this.param3 = param3;
        this.usedTime = usedTime;
        this.paperId = paperId;
        this.isSubmit = isSubmit;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        params.add(new BasicNameValuePair("practiceType", String.valueOf(practiceType)));
        if (answers != null) {
            // The whole array becomes a single answers value; a null array leaves the pair out.
            params.add(new BasicNameValuePair("answers", joinArray(answers)));
        }
        if (param3 != null) {
            params.add(new BasicNameValuePair("param3", String.valueOf(param3)));
        }
        params.add(new BasicNameValuePair("usedTime", String.valueOf(usedTime)));
        if (paperId != null) {
            params.add(new BasicNameValuePair("paperId", String.valueOf(paperId)));
        }
        // String.valueOf(boolean) gives "true" or "false" (for example isSubmit=true), unlike the
        // "1"/"0" that WrongQuestionDeleteRequest sends for its flag.
        params.add(new BasicNameValuePair("isSubmit", String.valueOf(isSubmit)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getSubmitAnswerUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
