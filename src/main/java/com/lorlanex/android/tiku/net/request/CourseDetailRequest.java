/*
 * Builds a GET call for course details from a token and a course id, appending both to the
 * inherited parameters. Unlike most sibling requests, its address is a fixed string rather than
 * one taken from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CourseDetailRequest extends BaseRequest {

    private String token;
    private String cid;

    public CourseDetailRequest(String token, String cid) {
        this.token = token;
        this.cid = cid;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        // The token travels as an ordinary query parameter under the name zaltenex_token.
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("cid", cid));

        return params;
    }

    @Override
    public String getUrl() {
        return "https://tikuapi.examsite.example/mobile/v2/courses/details";
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
