/*
 * Holds the sales code bean for the analysis page's add-WeChat item.
 */
package com.lorlanex.android.tiku.question.model;

import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean;

/**
 * 解析页加微信项的数据
 */
public class TkAddWechat {
    public CrmSaleCodeBean data;
}
