/*
 * Builds a GET request for the categories of one course. courseId is sent as "cid", together with
 * the signed-in user's token.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CategoryRequest2 extends BaseRequest {
    private String courseId;

    public CategoryRequest2(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        // The passport is looked up from the application each time buildParams runs, so a rebuilt
        // request carries the token current at that moment, not the one current at construction.
        result.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance())));
        result.add(new BasicNameValuePair("cid", courseId));
        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCategoryUrl2();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
