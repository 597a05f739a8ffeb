/*
 * Builds a GET request that looks up category and subject names for a string of category ids,
 * which getParams appends to the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 切题库获取分类及科目名字接口
 */
public class CategoryIdsRequest extends BaseRequest {
    private String categoryIds;

    public CategoryIdsRequest(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // No token is added here, so the call carries only the base parameters and the ids.
        params.add(new BasicNameValuePair("category_ids", categoryIds));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCategoryIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
