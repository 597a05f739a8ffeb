package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取试卷信息
 */
public class PaperIdsRequest extends BaseRequest {
    private String token;
    private String boxId;
    private String paperIds;

    public PaperIdsRequest(String token, String boxId, String paperIds) {
        this.token = token;
        this.boxId = boxId;
        this.paperIds = paperIds;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> ret = super.buildParams();

        ret.add(new BasicNameValuePair("zaltenex_token", token));
        ret.add(new BasicNameValuePair("box_id", boxId));
        ret.add(new BasicNameValuePair("paper_ids", paperIds));

        return ret;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getPaperIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
