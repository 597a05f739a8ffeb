package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 切题库获取课程章节接口
 */
public class CourseCidRequest extends BaseRequest {
    private String token;
    private int courseId;
    public CourseCidRequest(String token, int courseId) {
        this.token = token;
        this.courseId = courseId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // platform is always "android".
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // Concatenating with "" turns the int into decimal text, e.g. 42 becomes "42".
        params.add(new BasicNameValuePair("cid", "" + courseId));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCourseCidUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
