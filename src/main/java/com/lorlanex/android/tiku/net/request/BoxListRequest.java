/*
 * Builds a GET request for the question list of one box, paged by from and rows. getParams appends
 * the token, box id and paging values to the base parameters in that order.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据套餐id获取套餐中所有题目列表
 */
public class BoxListRequest extends BaseRequest {
    private String token;
    private String boxId;
    private String from;
    private String rows;

    /**
     * from and rows stay strings and are passed through unparsed, so the caller must supply
     * numeric text.
     */
    public BoxListRequest(String token, String boxId, String from, String rows) {
        this.token = token;
        this.boxId = boxId;
        this.from = from;
        this.rows = rows;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("box_id", boxId));
        params.add(new BasicNameValuePair("from", from));
        params.add(new BasicNameValuePair("rows", rows));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
