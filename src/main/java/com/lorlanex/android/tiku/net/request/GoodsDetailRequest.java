/*
 * Fetches details of the goods gid with the user's token over GET, at a fixed URL instead of one
 * from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GoodsDetailRequest extends BaseRequest {

    private String gid;
    private final String token;

    public GoodsDetailRequest(String gid, String token) {
        this.gid = gid;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        // Both values are added as given; a null token still produces a zaltenex_token pair.
        params.add(new BasicNameValuePair("gid", gid));
        params.add(new BasicNameValuePair("zaltenex_token", token));

        return params;
    }

    @Override
    public String getUrl() {
        return "https://tikuapi.eduhub.example/mobile/v2/goods/details";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
