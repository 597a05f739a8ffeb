/*
 * Looks something up by number via GET, adding num and a fixed org id of "1" to the inherited
 * parameters, with the address taken from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class NumRequest extends BaseRequest {

    /**
     * Kept as a string and sent unchanged, so no numeric parsing or range check happens here.
     */
    private String num;
    private static final String orgId = "1";

    public NumRequest(String num) {
        this.num = num;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("num", num));
        params.add(new BasicNameValuePair("org_id", orgId));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getNumUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
