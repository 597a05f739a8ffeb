/*
 * Builds a GET request that looks up the book a single knowledge point belongs to, sending the
 * knowledge id and a fixed org id with the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据知识点id自动装配本知识点所属图书
 */
public class KnowledgeOrgRequest extends BaseRequest {
    private static final String orgId = "1";

    private final String knowledgeId;

    public KnowledgeOrgRequest(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // No token is sent. knowledgeId is final, so one instance always asks about the same
        // knowledge point.
        params.add(new BasicNameValuePair("knowledge_id", knowledgeId));
        params.add(new BasicNameValuePair("org_id", orgId));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getKnowledgeOrgUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
