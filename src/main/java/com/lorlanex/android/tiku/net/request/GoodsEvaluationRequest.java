/*
 * Posts a course rating. The goods id, order id, star count and text are stored at construction
 * and, with the signed-in user's token read at send time, make up the whole parameter list.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 提交课程评价请求（切题库版)
 */
public class GoodsEvaluationRequest extends BaseRequest {
    private long goodsId;
    private int orderId;
    private int star;
    private String evaluation;

    public GoodsEvaluationRequest(long goodsId, int orderId, int star, String evaluation) {
        this.goodsId = goodsId;
        this.orderId = orderId;
        this.star = star;
        this.evaluation = evaluation;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // A fresh list is built instead of calling super.getParams, so none of the base parameters
        // are sent with this request.
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance())));
        // The numbers go out as decimal text; for example, goodsId 1024 becomes "1024". star is
        // sent as given, with no range check here.
        params.add(new BasicNameValuePair("goodsId", String.valueOf(goodsId)));
        params.add(new BasicNameValuePair("orderId", String.valueOf(orderId)));
        params.add(new BasicNameValuePair("star", String.valueOf(star)));
        params.add(new BasicNameValuePair("evaluation", evaluation));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getGoodsEvaluationUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
