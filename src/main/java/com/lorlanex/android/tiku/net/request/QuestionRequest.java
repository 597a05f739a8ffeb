/*
 * Requests one question by GET, turning its numeric id into a question_id parameter that is
 * appended to the inherited parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class QuestionRequest extends BaseRequest {

    private long questionId;

    public QuestionRequest(long questionId){
        this.questionId = questionId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The long is converted to decimal text, so 1024L is sent as "1024", and no range check
        // applies.
        params.add(new BasicNameValuePair("question_id", String.valueOf(questionId)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getQuestionUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
