/*
 * Lists the temporary lessons of a course. passport and courseId are stored as given, and
 * getParams appends each non-null one after the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET TempLessonList: passport, courseId.
 */
public class TempLessonListRequest extends BaseRequest {

    private String passport;
    private String courseId;

    public TempLessonListRequest(String passport, String courseId) {
        this.passport = passport;
        this.courseId = courseId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (courseId != null) {
            // With courseId null, the parameters carry passport alone and name no course.
            params.add(new BasicNameValuePair("courseId", String.valueOf(courseId)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        // The URL comes from the ApiEndpoints singleton at call time, not from a value stored in
        // this request.
        return ApiEndpoints.getInstance().getTempLessonListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
