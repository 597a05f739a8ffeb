package com.lorlanex.android.wechatsale.presenter;

import com.velrono.data.server.wechatsale.entity.ISaleBean;

/**
 * Receives what a sale observer got, with the same flag as {@link WechatSaleView}.
 */
public interface WechatSaleCallback {

    void onGetWechatSaleSuccess(boolean isRefresh, ISaleBean bean);

    void onGetWechatSaleFailed(boolean isRefresh, Throwable e);
}
