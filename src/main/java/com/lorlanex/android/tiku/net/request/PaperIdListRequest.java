/*
 * Builds a GET request for papers by a list of ids. paperIds is passed unchanged as "paper_ids"
 * after the base parameters, and no token is added here.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PaperIdListRequest extends BaseRequest {
    private String paperIds;

    public PaperIdListRequest(String paperIds) {
        this.paperIds = paperIds;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("paper_ids", paperIds));
        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getPaperIdListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
