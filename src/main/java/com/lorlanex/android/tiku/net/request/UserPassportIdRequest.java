/*
 * Looks something up by a numeric id using one GET parameter, which is always present because a
 * long cannot be null.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET UserPassportId: id.
 */
public class UserPassportIdRequest extends BaseRequest {

    private long id;

    public UserPassportIdRequest(long id) {
        this.id = id;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The id is sent as decimal text, so 42 becomes id=42; 0 and negative values are sent the
        // same way.
        params.add(new BasicNameValuePair("id", String.valueOf(id)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getUserPassportIdUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
