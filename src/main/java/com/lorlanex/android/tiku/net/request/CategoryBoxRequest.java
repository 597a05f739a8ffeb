/*
 * Builds a GET request for category and subject lists. The token is always sent, while the second
 * category and box id are sent only when given.
 */
package com.lorlanex.android.tiku.net.request;

import android.text.TextUtils;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 分类和科目列表
 */
public class CategoryBoxRequest extends BaseRequest {
    private String token;
    private String boxId;
    private String secondCategory;

    public CategoryBoxRequest(String token, String boxId, String secondCategory) {
        this.token = token;
        this.boxId = boxId;
        this.secondCategory = secondCategory;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // TextUtils.isEmpty treats null and "" alike, so either one drops the key rather than
        // sending an empty value. For example, boxId "" with secondCategory "12" sends only
        // zaltenex_token and second_category.
        if (!TextUtils.isEmpty(secondCategory)) {
            params.add(new BasicNameValuePair("second_category", secondCategory));
        }
        if (!TextUtils.isEmpty(boxId)) {
            params.add(new BasicNameValuePair("box_id", boxId));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCategoryBoxUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
