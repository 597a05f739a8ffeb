/*
 * Parameters for the all-lesson-list GET, adding a course id and an int type to whatever
 * BaseRequest supplies.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET AllLessonList: courseId, type.
 */
public class AllLessonListRequest extends BaseRequest {

    private String courseId;
    private int type;

    public AllLessonListRequest(String courseId, int type) {
        this.courseId = courseId;
        this.type = type;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // courseId is skipped when null, but type has no null state and is always appended after
        // it, so (null, 2) sends only type=2 beyond the base parameters.
        if (courseId != null) {
            params.add(new BasicNameValuePair("courseId", String.valueOf(courseId)));
        }
        params.add(new BasicNameValuePair("type", String.valueOf(type)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getAllLessonListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
