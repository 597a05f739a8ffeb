/*
 * HQCourse GET for one category, given as a string id.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET HQCourse: categoryId.
 */
public class HQCourseRequest extends BaseRequest {

    private String categoryId;

    public HQCourseRequest(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // When categoryId is null no pair is added and the list from BaseRequest is returned as it
        // came; otherwise exactly one categoryId pair is appended.
        if (categoryId != null) {
            params.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getHQCourseUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
