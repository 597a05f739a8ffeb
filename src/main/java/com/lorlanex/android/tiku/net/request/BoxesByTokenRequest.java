package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据板块id接口获取图书
 */
public class BoxesByTokenRequest extends BaseRequest{
    /**
     * Caller-supplied map; only the keys "token" and "box_ids" are read.
     */
    private Map<String, String> params;

    public BoxesByTokenRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> basicNameValuePairs = super.getParams();
        // The map key "token" is sent as zaltenex_token. If a key is missing, the pair carries a
        // null value instead of raising an error.
        basicNameValuePairs.add(new BasicNameValuePair("zaltenex_token", params.get("token")));
        basicNameValuePairs.add(new BasicNameValuePair("box_ids", params.get("box_ids")));
        return basicNameValuePairs;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxesByTokenUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
