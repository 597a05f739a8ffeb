/*
 * Builds a POST request that sends a paper reference for a user. The passport and paperId are
 * always appended after the parameters from SchoolParamsRequest, while extraId is added only when
 * it is given.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.SchoolParamsRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PaperPostRequest extends SchoolParamsRequest {
    private String passport;
    private final String extraId;
    private final String paperId;

    public PaperPostRequest(String passport, String extraId, String paperId) {
        super();
        this.passport = passport;
        this.extraId = extraId;
        this.paperId = paperId;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("passport", passport));
        result.add(new BasicNameValuePair("paperId", paperId));
        // A null extraId leaves the parameter out entirely rather than sending an empty value.
        if (extraId != null) {
            result.add(new BasicNameValuePair("extraId", extraId));
        }

        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getPaperPostUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
