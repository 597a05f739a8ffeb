/*
 * Posts a star rating and written evaluation for a goods and order pair, along with the platform
 * marker and token, to a URL from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SubmitEvaluationRequest extends BaseRequest {

    private long goodsId;
    private long orderId;
    /**
     * Sent as a plain number string with no range enforced, so e.g. 0 or 7 would go out unchanged.
     */
    private int star;
    private String evaluation;
    private String token;

    public SubmitEvaluationRequest(long goodsId, long orderId, int star, String evaluation, String token) {
        this.goodsId = goodsId;
        this.orderId = orderId;
        this.star = star;
        this.evaluation = evaluation;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));

        params.add(new BasicNameValuePair("goodsId", String.valueOf(goodsId)));
        params.add(new BasicNameValuePair("orderId", String.valueOf(orderId)));
        params.add(new BasicNameValuePair("star", String.valueOf(star)));
        // The text is added unchanged; encoding it for the POST body is left to whatever consumes
        // the pairs.
        params.add(new BasicNameValuePair("evaluation", evaluation));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getSubmitEvaluationUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
