/*
 * Builds a GET request for data on a list of courses. It sends a token and passes the ids string
 * through unchanged as "course_ids".
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CourseIdsRequest extends BaseRequest {

    private String token;
    private String courseIds;

    /** The signed-in user's request for the courses (papers) of courseIds. */
    public CourseIdsRequest(String courseIds) {
        // This form reads the passport once, at construction. A request built earlier keeps that
        // token even if the stored passport changes later.
        this(UserHelper.getUserPassport(TikuApp.getInstance()), courseIds);
    }

    public CourseIdsRequest(String token, String courseIds) {
        this.token = token;
        this.courseIds = courseIds;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("zaltenex_token", token));
        // courseIds is sent as a single string, so the caller must join multiple ids before
        // constructing the request.
        result.add(new BasicNameValuePair("course_ids", courseIds));
        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCourseIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
