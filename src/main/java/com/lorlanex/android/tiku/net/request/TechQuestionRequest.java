/*
 * Builds a GET request for a number of study questions on a technique or test point in one box.
 * The token is read from the signed-in user each time the parameters are built. Question types are
 * added only when the four-argument constructor supplied a value other than -1.
 */
package com.lorlanex.android.tiku.net.request;

import android.content.Context;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取技巧或考点的学习题目列表
 */
public class TechQuestionRequest extends BaseRequest {
    private long boxId;
    private long techId;
    private int num;
    /**
     * -1 means "not set". The three-argument constructor leaves this value, so question_types is
     * omitted; passing -1 explicitly to the four-argument constructor has the same effect.
     */
    private int questionTypes = -1;
    private Context context;

    public TechQuestionRequest(long boxId, long techId, int num) {
        this.boxId = boxId;
        this.techId = techId;
        this.num = num;
    }

    public TechQuestionRequest(long boxId, long techId, int num, int questionTypes) {
        this.boxId = boxId;
        this.techId = techId;
        this.num = num;
        this.questionTypes = questionTypes;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        // The passport is read from the application context on each build, so the same request
        // object picks up a changed passport.
        result.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance().getApplicationContext())));
        result.add(new BasicNameValuePair("box_id", String.valueOf(boxId)));
        result.add(new BasicNameValuePair("tech_id", String.valueOf(techId)));
        result.add(new BasicNameValuePair("num", String.valueOf(num)));
        if (questionTypes != -1) {
            result.add(new BasicNameValuePair("question_types", String.valueOf(questionTypes)));
        }
        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getTechQuestionUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
