package com.lorlanex.android.wechatsale.presenter;

import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;

/**
 * The official-account entry shown with the user's points.
 */
public interface SaleInfoContract {

    interface ViewCallback extends MvpView {
        /** bean is null when the exam has no official account. */
        void onWechatSaleLoaded(WechatSaleBean bean);

        void onLoadError(Throwable throwable);
    }
}
