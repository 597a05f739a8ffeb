/*
 * Fetches several questions in one GET call: the ids are joined into a comma list, and the
 * signed-in user's passport is read from UserHelper each time the params are built.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 批量获取题目
 */
public class BatchQuestionRequest extends BaseRequest {

    private long[] questionIds;

    public BatchQuestionRequest(long[] questionIds) {
        this.questionIds = questionIds;
    }

    /**
     * Joins without a trailing comma, e.g. {5, 7, 9} gives "5,7,9" and an empty array gives an
     * empty string; a null array throws NullPointerException here.
     */
    private String joinIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < questionIds.length; i++) {
            sb.append(String.valueOf(questionIds[i]));
            if (i < questionIds.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }


    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        // The token is fetched here rather than in the constructor, so it reflects the user signed
        // in when the params are built.
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance())));

        params.add(new BasicNameValuePair("question_ids", joinIds()));
        return params;
    }

    @Override
    public String getUrl() {

        return ApiEndpoints.getInstance().getBatchQuestionUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
