/*
 * Builds a GET request for a page of orders linked to a goods group. The id and paging numbers
 * come from the constructor. getParams adds them to the base parameters, along with platform
 * android, a fixed status and, only when supplied, an effective flag.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 查找关联物品的订单
 */
public class GoodsGroupOrdersRequest extends BaseRequest {
    private int goodsGroupId;
    private int from;
    private int rows;

    /**
     * @param goodsGroupId 商品组id
     * @param from 条目起点
     * @param rows 返回条目数
     */
    private String effectiveFlag;

    /** The orders (comments) of the goods group, only effective ones when effectiveFlag says so (DataLoader.loadGoodsComments). */
    public GoodsGroupOrdersRequest(int goodsGroupId, String effectiveFlag, int from, int rows) {
        // Chains to the three-argument constructor first, then sets the flag, which that
        // constructor leaves null.
        this(goodsGroupId, from, rows);
        this.effectiveFlag = effectiveFlag;
    }

    public GoodsGroupOrdersRequest(int goodsGroupId, int from, int rows) {
        this.goodsGroupId = goodsGroupId;
        this.from = from;
        this.rows = rows;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("goods_group_id", String.valueOf(goodsGroupId)));
        // Every call sends status "3", and no constructor changes it.
        params.add(new BasicNameValuePair("status", "3"));
        params.add(new BasicNameValuePair("from", String.valueOf(from)));
        params.add(new BasicNameValuePair("rows", String.valueOf(rows)));
        // Only null is tested, so a null flag leaves the key out while an empty string is still
        // sent.
        if (effectiveFlag != null) {
            params.add(new BasicNameValuePair("effective_flag", effectiveFlag));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getGoodsGroupOrdersUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
