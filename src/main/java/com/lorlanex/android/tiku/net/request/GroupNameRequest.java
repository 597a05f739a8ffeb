/*
 * Builds a GET lookup by group name under a fixed "org_id" of "1". The name is added only when one
 * is given.
 */
package com.lorlanex.android.tiku.net.request;

import android.text.TextUtils;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GroupNameRequest extends BaseRequest {

    private String groupName;

    public GroupNameRequest(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("org_id", "1"));
        // TextUtils.isEmpty treats null and "" alike, so in either case only org_id and the base
        // parameters are sent.
        if (!TextUtils.isEmpty(groupName)) {
            result.add(new BasicNameValuePair("group_name", groupName));
        }
        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getGroupNameUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
