/*
 * Builds a GET request for a page of items of one type, tagged with platform "android" and the
 * caller's token.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class TypeListRequest extends BaseRequest {
    private int type;
    private String token;
    /**
     * from and rows are public, so a caller can move to the next page on the same object and
     * rebuild it, for example by changing from 0 to 20 with rows at 20.
     */
    public int from;
    public int rows;

    public TypeListRequest(int type, String token, int from, int rows) {
        this.type = type;
        this.token = token;
        this.from = from;
        this.rows = rows;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("platform", "android"));
        result.add(new BasicNameValuePair("zaltenex_token", token));
        // type is sent as its decimal text, so a type of 4 goes out as "4".
        result.add(new BasicNameValuePair("type", String.valueOf(type)));
        result.add(new BasicNameValuePair("from", String.valueOf(from)));
        result.add(new BasicNameValuePair("rows", String.valueOf(rows)));
        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getTypeListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
