/*
 * Creates a group with the given name through a GET call whose URL comes from ApiEndpoints; no
 * token is added by this class.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CreateGroupRequest extends BaseRequest {

    private String groupName;

    public CreateGroupRequest(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        // The org_id is fixed in code, and here it is a different value from the one
        // AppAnnounceRequest sends.
        params.add(new BasicNameValuePair("org_id", "1"));
        params.add(new BasicNameValuePair("group_name", groupName));

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCreateGroupUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
