/*
 * POST parameters for the answer-report endpoint, made from a paper id, a client type and an
 * effective flag, all held as strings.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * POST AnswerReport: paperId, clientType, effectiveFlag.
 */
public class AnswerReportRequest extends BaseRequest {

    /**
     * Values pass through String.valueOf, which returns a non-null String as it is, so each goes
     * out exactly as given.
     */
    private String paperId;
    private String clientType;
    private String effectiveFlag;

    public AnswerReportRequest(String paperId, String clientType, String effectiveFlag) {
        this.paperId = paperId;
        this.clientType = clientType;
        this.effectiveFlag = effectiveFlag;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Each of the three strings is appended only when non-null, in the fixed order paperId,
        // clientType, effectiveFlag after the base parameters; with all three null the request
        // carries just what BaseRequest supplies.
        if (paperId != null) {
            params.add(new BasicNameValuePair("paperId", String.valueOf(paperId)));
        }
        if (clientType != null) {
            params.add(new BasicNameValuePair("clientType", String.valueOf(clientType)));
        }
        if (effectiveFlag != null) {
            params.add(new BasicNameValuePair("effectiveFlag", String.valueOf(effectiveFlag)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getAnswerReportUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
