/*
 * Builds a GET request for knowledge packages by a string of knowledge ids, scoped to a box and a
 * tech id. getParams appends the token, box, tech and id string to the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据knowldgeids获取装备信息的知识包
 */
public class KnowledgeIdsRequest extends BaseRequest {
    private String token;
    private String boxId;
    private String techId;
    private String knowledgeIds;

    public KnowledgeIdsRequest(String token, String boxId, String techId, String knowledgeIds) {
        this.token = token;
        this.boxId = boxId;
        this.techId = techId;
        this.knowledgeIds = knowledgeIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("box_id", boxId));
        params.add(new BasicNameValuePair("tech_id", techId));
        // The id string is sent exactly as passed, with no splitting, trimming or validation here.
        // A null yields a pair with a null value.
        params.add(new BasicNameValuePair("knowledge_ids", knowledgeIds));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getKnowledgeIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
