package com.lorlanex.android.wechatsale.presenter;

import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.wechatsale.entity.ISaleBean;

/**
 * A view that asked for a WeChat sale (teacher QR code) entry. The flag tells which request it
 * answers: true for a load made by the page itself, false for one made on the user's tap.
 */
public interface WechatSaleView extends MvpView {

    void onGetWechatSaleSuccess(boolean isRefresh, ISaleBean bean);

    void onGetWechatSaleFailed(boolean isRefresh, Throwable e);
}
