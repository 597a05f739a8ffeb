/*
 * Asks for a recommendation list by id and numeric type; the id is optional among the parameters,
 * while type is always present.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET RecommendList: id, type.
 */
public class RecommendListRequest extends BaseRequest {

    private String id;
    private int type;

    public RecommendListRequest(String id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (id != null) {
            params.add(new BasicNameValuePair("id", String.valueOf(id)));
        }
        // type is an int, so it is sent even when zero (type 0 becomes type=0); only the string id
        // can be dropped.
        params.add(new BasicNameValuePair("type", String.valueOf(type)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getRecommendListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
