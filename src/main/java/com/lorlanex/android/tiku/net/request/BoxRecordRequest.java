/*
 * Builds a GET request for a page of records from one box. boxId, from and rows are public fields,
 * so a caller can change them between builds, and each build reads their current values.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BoxRecordRequest extends BaseRequest {
    public long boxId;
    public int from;
    public int rows;
    public String token;

    public BoxRecordRequest(long boxId, int from, int rows, String token) {
        this.boxId = boxId;
        this.from = from;
        this.rows = rows;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> params = super.buildParams();
        // These follow the base parameters in a fixed order; a box id of 7 with from 20 and rows
        // 10 sends "7", "20" and "10".
        params.add(new BasicNameValuePair("box_id", String.valueOf(boxId)));
        params.add(new BasicNameValuePair("from", String.valueOf(from)));
        params.add(new BasicNameValuePair("rows", String.valueOf(rows)));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxRecordUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
