/*
 * A GET request for one activity that adds its id to the base request's parameters and targets the
 * tiku/activity endpoint.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET Activity: activityId.
 */
public class ActivityRequest extends BaseRequest {

    private int activityId;

    public ActivityRequest(int activityId) {
        this.activityId = activityId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Appends to the list BaseRequest returns, so the base parameters come first; an
        // activityId of 12 is sent as the text 12.
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("activityId", String.valueOf(activityId)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getActivityUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
