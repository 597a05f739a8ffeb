/*
 * Course-permission GET for a passport and a courseIds value that is passed as a single string and
 * is neither split nor joined here.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET CoursePermission: passport, courseIds.
 */
public class CoursePermissionRequest extends BaseRequest {

    private String passport;
    private String courseIds;

    public CoursePermissionRequest(String passport, String courseIds) {
        this.passport = passport;
        this.courseIds = courseIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Each of the two is omitted when null; since this class does no formatting, the caller
        // must already have joined several course ids into the form the server expects.
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (courseIds != null) {
            params.add(new BasicNameValuePair("courseIds", String.valueOf(courseIds)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCoursePermissionUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
