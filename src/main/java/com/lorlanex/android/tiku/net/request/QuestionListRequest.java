/*
 * Builds the GET call for a list of questions in one of two modes. The four-argument constructor
 * sets course id, question ids and client type; the six-argument one sets book, box, object, count
 * and question type. getParams always sends the signed-in user's passport from UserHelper and
 * picks the mode by whether questionIds is null.
 */
package com.lorlanex.android.tiku.net.request;

import android.content.Context;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class QuestionListRequest extends BaseRequest {
    private long teachId;
    private long boxId;
    private int objId;
    private int objType;
    private int num;
    private int questionType;

    private String courseId;
    private String questionIds;
    private String clientType;

    /** The questions questionIds of course courseId (DataLoader.loadQuestionList); the token is the signed-in user's. */
    public QuestionListRequest(String passport, String courseId, String questionIds, String clientType) {
        this.courseId = courseId;
        this.questionIds = questionIds;
        this.clientType = clientType;
    }

    public QuestionListRequest(long teachId, long boxId, int objId, int objType, int num, int questionType) {
        this.teachId = teachId;
        this.boxId = boxId;
        this.objId = objId;
        this.objType = objType;
        this.num = num;
        this.questionType = questionType;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        Context context = TikuApp.getInstance().getApplicationContext();
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(context)));
        // A non-null questionIds selects the course mode and returns early, so none of the numeric
        // pairs below are added.
        if (questionIds != null) {
            params.add(new BasicNameValuePair("course_id", courseId));
            params.add(new BasicNameValuePair("question_ids", questionIds));
            params.add(new BasicNameValuePair("client_type", clientType));
            return params;
        }
        // teachId and boxId go together in one value, e.g. 12 and 34 give "[12, 34]".
        params.add(new BasicNameValuePair("teach_info", joinValues(String.valueOf(teachId), String.valueOf(boxId))));
        params.add(new BasicNameValuePair("obj_id", String.valueOf(objId)));
        params.add(new BasicNameValuePair("obj_type", String.valueOf(objType)));
        params.add(new BasicNameValuePair("num", String.valueOf(num)));
        // -1 leaves question_types out; 0 is still sent, and a value of 3 goes as "[3]".
        if (questionType != -1) {
            params.add(new BasicNameValuePair("question_types", joinValues(String.valueOf(questionType))));
        }

        return params;
    }

    /**
     * Relies on List.toString, which gives "[a, b]" with a comma and a space between items; no
     * values at all give "[]".
     */
    public String joinValues(String... values){
        return Arrays.asList(values).toString();
    }

    @Override
    public String getUrl() {

        return ApiEndpoints.getInstance().getQuestionListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
