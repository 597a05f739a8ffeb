/*
 * Holds a type id for the paper info list GET call and turns it into one parameter added after the
 * base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET PaperInfoList: typeId.
 */
public class PaperInfoListRequest extends BaseRequest {

    private String typeId;

    public PaperInfoListRequest(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // A null typeId leaves the pair out entirely, rather than sending the text "null" that
        // String.valueOf gives for a null object.
        if (typeId != null) {
            params.add(new BasicNameValuePair("typeId", String.valueOf(typeId)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getPaperInfoListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
