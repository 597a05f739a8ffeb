/*
 * Fetches data for one second-level category with the user's token over GET, the category id
 * turned into a string and the URL taken from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SecondCategoryRequest extends BaseRequest {

    private String token;
    private long secondCategory;

    public SecondCategoryRequest(String token, long secondCategory) {
        this.token = token;
        this.secondCategory = secondCategory;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        params.add(new BasicNameValuePair("zaltenex_token", token));
        // The key is camel-cased secondCategory, the same spelling MockScoreRequest uses for its
        // category pair.
        params.add(new BasicNameValuePair("secondCategory", String.valueOf(secondCategory)));

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getSecondCategoryUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
