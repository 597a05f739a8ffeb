/*
 * Fetches a second-level category by GET, appending its id under second_category_id to the
 * inherited parameters, with the address taken from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SecondCategoryRequest2 extends BaseRequest {

    private String secondCategoryId;

    public SecondCategoryRequest2(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The id string is sent as given, and no org id is added, unlike in the knowledge and box
        // requests.
        params.add(new BasicNameValuePair("second_category_id", this.secondCategoryId));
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
