/*
 * Sends a GET call that sets whether the given courses are shown. It pairs a course-id string with
 * an integer flag on top of the inherited parameters, and the address comes from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CourseShowRequest extends BaseRequest {

    /**
     * Passed through unchanged as one parameter, so any list format is whatever the caller builds.
     */
    private String courseIds;
    private int isShow;

    public CourseShowRequest(String courseIds, int isShow) {
        this.courseIds = courseIds;
        this.isShow = isShow;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        params.add(new BasicNameValuePair("course_ids", courseIds));
        // The int is sent as decimal text, so 1 becomes "1" and 0 becomes "0".
        params.add(new BasicNameValuePair("is_show", String.valueOf(isShow)));

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCourseShowUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
