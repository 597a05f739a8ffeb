/*
 * Asks for question ids of a paper by GET, flattening a varargs array of long ids into one
 * comma-separated parameter.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET BoxQuestionIds: paperId, ids.
 */
public class BoxQuestionIdsRequest extends BaseRequest {

    private long paperId;
    private long[] ids;

    public BoxQuestionIdsRequest(long paperId, long... ids) {
        this.paperId = paperId;
        this.ids = ids;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("paperId", String.valueOf(paperId)));
        // Called with no ids, the varargs array is empty rather than null, so "ids" is still sent
        // with an empty value; only an explicit null array leaves the key out.
        if (ids != null) {
            StringBuilder joined = new StringBuilder();
            for (long id : ids) {
                // The comma is added only once the builder holds something, so {7, 12, 30} becomes
                // "7,12,30" with no leading or trailing comma.
                joined.append(joined.length() > 0 ? "," : "").append(id);
            }
            params.add(new BasicNameValuePair("ids", joined.toString()));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxQuestionIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
