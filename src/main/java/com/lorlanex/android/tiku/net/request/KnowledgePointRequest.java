/*
 * Knowledge-point GET for an ids value that arrives as one string.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET KnowledgePoint: ids.
 */
public class KnowledgePointRequest extends BaseRequest {

    private String ids;

    public KnowledgePointRequest(String ids) {
        this.ids = ids;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Unlike BoxQuestionIdsRequest, no joining happens here: the ids string is sent exactly as
        // given, and left out entirely when null.
        if (ids != null) {
            params.add(new BasicNameValuePair("ids", String.valueOf(ids)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getKnowledgePointUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
