/*
 * Builds a GET request that queries a group by name, and always tags it with platform "android".
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GroupQueryRequest extends BaseRequest {
    private String groupName;

    public GroupQueryRequest(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("platform", "android"));
        // The name is added without any check, so a null or empty name still produces a group_name
        // pair.
        result.add(new BasicNameValuePair("group_name", groupName));
        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getGroupQueryUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
