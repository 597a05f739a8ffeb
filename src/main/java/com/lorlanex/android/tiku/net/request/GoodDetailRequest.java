/*
 * Requests one good's details by GET, adding good_id to the inherited parameters, with the address
 * taken from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GoodDetailRequest extends BaseRequest {

    private String goodId;

    public GoodDetailRequest(String goodId) {
        this.goodId = goodId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The id string is forwarded without any checks, so callers must supply it already
        // formatted.
        params.add(new BasicNameValuePair("good_id", goodId));

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getGoodDetailUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
