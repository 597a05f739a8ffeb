/*
 * Paged GET to the page-data endpoint for a passport and a string id, with page number and page
 * size.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET PageData: passport, id, pageNo, pageSize.
 */
public class PageDataRequest extends BaseRequest {

    private String passport;
    private String id;
    /**
     * No bounds are checked here, so both page values reach the server as given.
     */
    private int pageNo;
    private int pageSize;

    public PageDataRequest(String passport, String id, int pageNo, int pageSize) {
        this.passport = passport;
        this.id = id;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // passport and id are optional and dropped when null; pageNo and pageSize are ints and
        // always appended after them, so (null, "5", 1, 20) sends id=5, pageNo=1, pageSize=20.
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (id != null) {
            params.add(new BasicNameValuePair("id", String.valueOf(id)));
        }
        params.add(new BasicNameValuePair("pageNo", String.valueOf(pageNo)));
        params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getPageDataUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
