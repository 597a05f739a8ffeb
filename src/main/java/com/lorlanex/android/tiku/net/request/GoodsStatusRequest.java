/*
 * Asks the status of one goods id for a token over GET; the one-argument constructor supplies the
 * signed-in user's passport itself.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GoodsStatusRequest extends BaseRequest {

    private final String goodsId;
    private String token;

    /** The signed-in user's request for the goods goodsId. */
    public GoodsStatusRequest(String goodsId) {
        // The passport is read once, when the request is constructed, so a later sign-in or
        // sign-out does not change what this instance sends.
        this(UserHelper.getUserPassport(TikuApp.getInstance()), goodsId);
    }

    public GoodsStatusRequest(String token, String goodsId) {
        this.token = token;
        this.goodsId = goodsId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Token goes before goodsId, matching the argument order of the two-argument constructor.
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("goodsId", goodsId));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getGoodsStatusUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
