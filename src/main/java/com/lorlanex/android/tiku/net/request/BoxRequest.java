/*
 * Describes a GET call for one box. It appends a fixed org_id of "1" and the given box id to the
 * inherited parameters, and it takes its address from the shared ApiEndpoints instance.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BoxRequest extends BaseRequest {

    private String boxId;

    public BoxRequest(String boxId) {
        this.boxId = boxId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The org id is fixed at "1" here, not the "2" that SchoolParamsRequest adds.
        params.add(new BasicNameValuePair("org_id", "1"));
        params.add(new BasicNameValuePair("box_id", boxId));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
