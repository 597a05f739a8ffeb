/*
 * Fetches one knowledge entry by GET, adding the given knowledge id and a fixed org id to the
 * inherited parameters. The address comes from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class KnowledgeRequest2 extends BaseRequest {

    private String knowledgeId;
    /**
     * Shared by all instances and always "1", the same org id that BoxRequest and NumRequest send.
     */
    private static final String orgId = "1";

    public KnowledgeRequest2(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("knowledge_id", knowledgeId));
        params.add(new BasicNameValuePair("org_id", orgId));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getKnowledgeUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
