package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BoxPaperRequest extends BaseRequest {
    private final int paperType;
    private final String boxId;
    private final int from;
    private final int rows;
    private String token;

    public BoxPaperRequest(String token, int paperType, String boxId, int from, int rows) {
        super();
        this.paperType = paperType;
        this.boxId = boxId;
        this.from = from;
        this.rows = rows;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("zaltenex_token", token));
        result.add(new BasicNameValuePair("box_id", boxId));
        result.add(new BasicNameValuePair("paper_type", String.valueOf(paperType)));
        result.add(new BasicNameValuePair("from", String.valueOf(from)));
        result.add(new BasicNameValuePair("rows", String.valueOf(rows)));

        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxPaperUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
