/*
 * Describes one GET call for a paper's content. The caller fixes three string values at
 * construction, and getParams appends each non-null one to the base parameters. getUrl and
 * getMethod supply the endpoint and the verb.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET PaperContent: passport, clientType, paperId.
 */
public class PaperContentRequest extends BaseRequest {

    private String passport;
    private String clientType;
    private String paperId;

    public PaperContentRequest(String passport, String clientType, String paperId) {
        this.passport = passport;
        this.clientType = clientType;
        this.paperId = paperId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Starts from whatever list super.getParams() returns, so shared entries come first and
        // these three follow in field order.
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (clientType != null) {
            params.add(new BasicNameValuePair("clientType", String.valueOf(clientType)));
        }
        if (paperId != null) {
            params.add(new BasicNameValuePair("paperId", String.valueOf(paperId)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getPaperContentUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
