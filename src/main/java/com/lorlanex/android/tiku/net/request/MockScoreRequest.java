/*
 * Sends a mock exam result over GET: the token, mock id and three category ids always, plus score
 * and apply status only when they are not -1. Every number is turned into text with
 * String.valueOf.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MockScoreRequest extends BaseRequest {
    private String token;
    private long mockId;
    private long secondCategory;
    private long category;
    private long mockCategoryId;
    /**
     * Use -1 to leave score out; a float prints with a decimal point, e.g. 85 becomes "85.0".
     */
    private float score;
    private int applyStatus;

    public MockScoreRequest(String token, long mockId, long secondCategory, long category, long mockCategoryId, float score, int applyStatus) {
        this.token = token;
        this.mockId = mockId;
        this.secondCategory = secondCategory;
        this.category = category;
        this.mockCategoryId = mockCategoryId;
        this.score = score;
        this.applyStatus = applyStatus;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("mock_id", String.valueOf(mockId)));
        params.add(new BasicNameValuePair("secondCategory", String.valueOf(secondCategory)));
        params.add(new BasicNameValuePair("category", String.valueOf(category)));
        params.add(new BasicNameValuePair("mock_category_id", String.valueOf(mockCategoryId)));

        // The exact float comparison works because -1 is exactly representable; any other value, 0
        // included, is sent.
        if (score != -1) {
            params.add(new BasicNameValuePair("score", String.valueOf(score)));
        }
        // Same rule for applyStatus: -1 drops the pair, e.g. a caller that only records a score
        // passes -1 here.
        if (applyStatus != -1) {
            params.add(new BasicNameValuePair("apply_status", String.valueOf(applyStatus)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getMockScoreUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
