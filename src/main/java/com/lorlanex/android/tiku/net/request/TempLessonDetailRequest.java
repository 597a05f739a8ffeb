/*
 * Asks for one temporary lesson's detail by passport and lessonId; both are strings and are
 * appended after the base parameters only when non-null.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET TempLessonDetail: passport, lessonId.
 */
public class TempLessonDetailRequest extends BaseRequest {

    private String passport;
    private String lessonId;

    public TempLessonDetailRequest(String passport, String lessonId) {
        this.passport = passport;
        // The fields are set once here and read again on every getParams call, so each call
        // appends the same pairs to whatever base list it starts from.
        this.lessonId = lessonId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (lessonId != null) {
            params.add(new BasicNameValuePair("lessonId", String.valueOf(lessonId)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getTempLessonDetailUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
