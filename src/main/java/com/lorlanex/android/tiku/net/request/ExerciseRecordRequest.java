/*
 * Reports a practice record for the personal center over GET. The box, book, object, mode and
 * count values are turned into strings, the signed-in user's passport is read from UserHelper when
 * the params are built, and question_types is added unless it holds -1. The two constructors
 * differ only in whether they set questionTypes.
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
 * 统计进个人中心的练习记录
 */
public class ExerciseRecordRequest extends BaseRequest {

    private Context context;
    private long boxId;
    private long techId;
    private int objId;
    private int objType;
    private int mode;
    private int num;
    /**
     * Left at 0 by the six-argument constructor; only -1 suppresses the pair, so that constructor
     * still sends question_types=0.
     */
    private int questionTypes;

    public ExerciseRecordRequest(long boxId, long techId, int objId, int objType, int mode, int num) {
        this.boxId = boxId;
        this.techId = techId;
        this.objId = objId;
        this.objType = objType;
        this.mode = mode;
        this.num = num;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        // The application context from TikuApp is used, so callers need not hand in a context of
        // their own.
        Context context = TikuApp.getInstance().getApplicationContext();
        String passport = UserHelper.getUserPassport(context);
        params.add(new BasicNameValuePair("zaltenex_token", passport));

        params.add(new BasicNameValuePair("box_id", String.valueOf(boxId)));
        params.add(new BasicNameValuePair("tech_id", String.valueOf(techId)));
        params.add(new BasicNameValuePair("obj_id", String.valueOf(objId)));
        params.add(new BasicNameValuePair("obj_type", String.valueOf(objType)));
        params.add(new BasicNameValuePair("mode", String.valueOf(mode)));
        params.add(new BasicNameValuePair("num", String.valueOf(num)));

        if (questionTypes != -1) {
            params.add(new BasicNameValuePair("question_types", String.valueOf(questionTypes)));
        }

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getExerciseRecordUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    /**
     * Pass -1 as questionTypes to leave out the question_types pair; any other value, 0 included,
     * is sent.
     */
    public ExerciseRecordRequest(long boxId, long techId, int objId, int objType, int mode, int num, int questionTypes) {
        this.boxId = boxId;
        this.techId = techId;
        this.objId = objId;
        this.objType = objType;
        this.mode = mode;
        this.num = num;
        this.questionTypes = questionTypes;
    }
}
