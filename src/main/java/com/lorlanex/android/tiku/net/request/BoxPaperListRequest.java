/*
 * Builds a GET request for one page of a box's papers. Every value comes from a map supplied by
 * the caller, and some map keys differ from the parameter names that are sent.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class BoxPaperListRequest extends BaseRequest {
    private Map<String, String> params;

    /**
     * The map is kept by reference and read only in buildParams, so changes made to it after
     * construction appear in the built parameters.
     */
    public BoxPaperListRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        // The map key "token" supplies "zaltenex_token" and "boxId" supplies "box_id"; the other
        // keys match their parameter names.
        result.add(new BasicNameValuePair("zaltenex_token", params.get("token")));
        result.add(new BasicNameValuePair("box_id", params.get("boxId")));
        result.add(new BasicNameValuePair("paper_type", params.get("paper_type")));
        result.add(new BasicNameValuePair("from", params.get("from")));
        result.add(new BasicNameValuePair("rows", params.get("rows")));
        // The test uses containsKey, so a key that maps to null still adds an is_lock pair.
        if (params.containsKey("is_lock")) {
            result.add(new BasicNameValuePair("is_lock", params.get("is_lock")));
        }
        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxPaperListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
