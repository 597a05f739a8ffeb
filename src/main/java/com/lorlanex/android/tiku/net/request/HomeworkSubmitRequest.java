/*
 * Posts a finished homework. The box, tech and homework ids, the start and end times and a JSON
 * answer list are stored at construction, and getParams turns them into form pairs with the
 * signed-in user's token.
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
 * 作业提交
 */
public class HomeworkSubmitRequest extends BaseRequest {
    private long startTime;
    private long endTime;
    private long boxId;
    private long techId;
    private long homeworkId;
    private String jsonAnswerList;

    public HomeworkSubmitRequest(long boxId, long techId, long startTime, long endTime, long homeworkId, String jsonAnswerList) {
        this.boxId = boxId;
        this.techId = techId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.homeworkId = homeworkId;
        this.jsonAnswerList = jsonAnswerList;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // A fresh list is used rather than super.getParams, so the base parameters are not sent
        // here.
        List<BasicNameValuePair> params = new ArrayList<>();
        // The token is read through the application context each time getParams runs, so it
        // matches the user signed in at send time.
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance().getApplicationContext())));
        params.add(new BasicNameValuePair("box_id", String.valueOf(boxId)));
        params.add(new BasicNameValuePair("tech_id", String.valueOf(techId)));
        params.add(new BasicNameValuePair("start_time", String.valueOf(startTime)));
        params.add(new BasicNameValuePair("end_time", String.valueOf(endTime)));
        params.add(new BasicNameValuePair("homework_id", String.valueOf(homeworkId)));
        // String.valueOf turns a null answer list into the text "null" rather than a null pair
        // value. Otherwise the JSON is sent exactly as given.
        params.add(new BasicNameValuePair("json_answer_list", String.valueOf(jsonAnswerList)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getHomeworkSubmitUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
