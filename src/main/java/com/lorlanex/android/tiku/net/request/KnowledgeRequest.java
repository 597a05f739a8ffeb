/*
 * Builds a GET request for knowledge-point details. The ids are sent as one string under
 * "knowledge_ids", and no token is added here, so only the base parameters and that list go out.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class KnowledgeRequest extends BaseRequest {
    private String knowledgeIds;

    public KnowledgeRequest(String knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        // A null knowledgeIds still adds a knowledge_ids pair.
        result.add(new BasicNameValuePair("knowledge_ids", knowledgeIds));
        return result;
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
