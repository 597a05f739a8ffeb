/*
 * Lists the exams under one target id over GET, sending it under the key id and always asking for
 * grouped results.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GroupExamListRequest extends BaseRequest {

    private String targetId;

    public GroupExamListRequest(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // No token is added here, so the call carries only this id, the group flag and what
        // BaseRequest supplies.
        params.add(new BasicNameValuePair("id", targetId));
        // 只要group
        params.add(new BasicNameValuePair("isGroup", "1"));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getGroupExamListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
