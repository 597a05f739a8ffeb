/*
 * Posts a finished exam paper. The constructor stores the box and paper ids, paper type, times and
 * a JSON answer list, and marks the paper as submitted. getParams turns these into form pairs with
 * the signed-in user's token.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 试卷提交
 */
public class PaperSubmitRequest extends BaseRequest {
    private long startTime;
    private long endTime;
    private int isSubmit;
    private long boxId;
    private long paperId;
    private int paperType;
    private String jsonAnswerList;

    public PaperSubmitRequest(long boxId, long paperId, int paperType, long startTime, long endTime, String jsonAnswerList) {
        this.boxId = boxId;
        this.paperId = paperId;
        this.paperType = paperType;
        this.startTime = startTime;
        this.endTime = endTime;
        // No constructor argument sets isSubmit, so every instance of this class sends isSubmit
        // "1".
        this.isSubmit = 1;
        this.jsonAnswerList = jsonAnswerList;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // A fresh list is built rather than calling super.getParams, so the base parameters are
        // left out.
        List<BasicNameValuePair> params = new ArrayList<>();
        // This endpoint takes the token as passport and uses camelCase names, unlike the
        // zaltenex_token and snake_case names of HomeworkSubmitRequest.
        params.add(new BasicNameValuePair("passport", UserHelper.getUserPassport(TikuApp.getInstance())));
        params.add(new BasicNameValuePair("boxId", String.valueOf(boxId)));
        params.add(new BasicNameValuePair("paperId", String.valueOf(paperId)));
        params.add(new BasicNameValuePair("paperType", String.valueOf(paperType)));
        params.add(new BasicNameValuePair("startTime", String.valueOf(startTime)));
        params.add(new BasicNameValuePair("endTime", String.valueOf(endTime)));
        params.add(new BasicNameValuePair("isSubmit", String.valueOf(isSubmit)));
        // String.valueOf turns a null answer list into the text "null". paperType and the times go
        // out as decimal text; for example, paperType 2 is sent as "2".
        params.add(new BasicNameValuePair("jsonAnswerList", String.valueOf(jsonAnswerList)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getPaperSubmitUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
