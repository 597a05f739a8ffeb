/*
 * Posts a piece of text tied to an object, identified by objectId and objectType, for a passport.
 * All four values are strings, and getParams appends the non-null ones, in field order, after the
 * base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * POST StringResult: passport, objectId, objectType, content.
 */
public class StringResultRequest extends BaseRequest {

    private String passport;
    private String objectId;
    private String objectType;
    /**
     * Free text passed through String.valueOf unchanged; this class does no escaping or trimming.
     */
    private String content;

    public StringResultRequest(String passport, String objectId, String objectType, String content) {
        this.passport = passport;
        this.objectId = objectId;
        this.objectType = objectType;
        this.content = content;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (objectId != null) {
            params.add(new BasicNameValuePair("objectId", String.valueOf(objectId)));
        }
        if (objectType != null) {
            params.add(new BasicNameValuePair("objectType", String.valueOf(objectType)));
        }
        if (content != null) {
            // A null content drops the pair, so the parameters can hold the identifiers with no
            // text.
            params.add(new BasicNameValuePair("content", String.valueOf(content)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getStringResultUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
