/*
 * Requests a mock exam for a passport; the numeric id is always sent, while the passport is
 * optional.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET TenThousandExam: the user's passport and the mock exam id (0 for the current one of the user's exam).
 */
public class TenThousandExamRequest extends BaseRequest {

    private String passport;
    private long id;

    public TenThousandExamRequest(String passport, long id) {
        this.passport = passport;
        this.id = id;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            // Added without String.valueOf, since inside this check the field is already a
            // non-null string.
            params.add(new BasicNameValuePair("passport", passport));
        }
        // A long cannot be null, so the default case is sent as id=0.
        params.add(new BasicNameValuePair("id", String.valueOf(id)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getTenThousandExamUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
