/*
 * Posts a status change for one id on behalf of a passport. getParams adds passport and then id to
 * the base parameters, each only when non-null, and getMethod reports POST.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * POST StatusUpdate: passport, id.
 */
public class StatusUpdateRequest extends BaseRequest {

    private String passport;
    private String id;

    public StatusUpdateRequest(String passport, String id) {
        this.passport = passport;
        this.id = id;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (id != null) {
            // When id is null, only passport is appended, so the parameters carry no target id.
            params.add(new BasicNameValuePair("id", String.valueOf(id)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getStatusUpdateUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
