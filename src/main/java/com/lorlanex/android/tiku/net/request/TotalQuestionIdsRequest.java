package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET TotalQuestionIds: the wrong-question ids of a category under a chapter or knowledge point
 * (searchChapter 1 for a chapter, 2 for a knowledge point; nodeId is its id).
 */
public class TotalQuestionIdsRequest extends BaseRequest {

    private String passport;
    private int categoryId;
    private String chapterId;
    private String parentId;
    private String searchChapter;
    private int nodeId;

    public TotalQuestionIdsRequest(String passport, int categoryId, String chapterId, String parentId, String searchChapter, int nodeId) {
        this.passport = passport;
        this.categoryId = categoryId;
        this.chapterId = chapterId;
        this.parentId = parentId;
        this.searchChapter = searchChapter;
        this.nodeId = nodeId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", passport));
        }
        params.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
        if (chapterId != null) {
            params.add(new BasicNameValuePair("chapterId", chapterId));
        }
        if (parentId != null) {
            params.add(new BasicNameValuePair("parentId", parentId));
        }
        if (searchChapter != null) {
            params.add(new BasicNameValuePair("searchChapter", searchChapter));
        }
        params.add(new BasicNameValuePair("nodeId", String.valueOf(nodeId)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getTotalQuestionIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
