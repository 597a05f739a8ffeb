/*
 * Sets whether a question in a box is collected, sending the token, box id, question id and flag
 * as GET pairs to a URL from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CollectQuestionRequest extends BaseRequest {

    private String token;
    private String boxId;
    private String questionId;
    /**
     * The flag is a string and is sent verbatim, so the caller decides which text means collect or
     * uncollect.
     */
    private String isCollect;

    public CollectQuestionRequest(String token, String boxId, String questionId, String isCollect) {
        this.token = token;
        this.boxId = boxId;
        this.questionId = questionId;
        this.isCollect = isCollect;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Token first, then the three ids, all appended after the base parameters; none of them is
        // checked for null.
        params.add(new BasicNameValuePair("zaltenex_token", token));

        params.add(new BasicNameValuePair("box_id", boxId));
        params.add(new BasicNameValuePair("question_id", questionId));
        params.add(new BasicNameValuePair("is_collect", isCollect));

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCollectQuestionUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
