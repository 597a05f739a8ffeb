package com.lorlanex.android.wechatsale.presenter;

import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.wechatsale.entity.ISaleBean;

/**
 * Pages that show a WeChat sale entry of the chosen exam.
 */
public interface WechatSaleContract {

    interface View extends MvpView {
        /** bean is null when the exam has no entry. */
        void onWechatSaleLoaded(ISaleBean bean);

        /** The request failed. */
        void onWechatSaleFailed(Throwable throwable);
    }

    interface WechatSaleCallback {
        void onWechatSaleBeanLoaded(ISaleBean bean);
    }
}
