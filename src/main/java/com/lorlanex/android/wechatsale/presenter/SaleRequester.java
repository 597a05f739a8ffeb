package com.lorlanex.android.wechatsale.presenter;

/**
 * The sale requests an observer makes; results go to the attached {@link WechatSaleView}.
 */
public interface SaleRequester {

    /** The sale entry of a resource (goods, lesson) for a page. delayMillis: wait before asking. */
    void requestResourceSale(String token, int pageType, int goodsType, String resourceIds, int resourceType,
                             int sourceType, String terminalPage, long delayMillis);

    /** The sale entry configured under one id. */
    void requestSaleId(String token, long saleId);

    void onDetach();
}
