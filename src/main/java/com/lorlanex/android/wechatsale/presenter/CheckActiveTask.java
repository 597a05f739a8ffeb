package com.lorlanex.android.wechatsale.presenter;

import com.lorlanex.android.platform.mvp.BasePresenter;
import com.velrono.data.DataManager;
import com.velrono.data.server.wechatsale.entity.ISaleBean;

import account.AccountManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the WeChat sale entry of an exam and hands it to the view only while the view is active.
 */
public class CheckActiveTask<V extends WechatSaleContract.View> extends BasePresenter<V> {

    /** platformId: the terminal type; wechatFrom: the terminal page; resource: the page asking. */
    public void loadWechatSale(int categoryId, int platformId, String wechatFrom, int resource) {
        getCompositeSubscription().add(DataManager.getInstance().getEduServerApi()
                .getWechatQrWithBuyOrder(AccountManager.getInstance().getToken(), resource, wechatFrom, 2,
                        platformId, wechatFrom, categoryId, 0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    Object data = res.data;
                    if (isActive()) {
                        getMvpView().onWechatSaleLoaded(res.isSuccessful() && data instanceof ISaleBean
                                ? (ISaleBean) data : null);
                    }
                }, e -> {
                    if (isActive()) {
                        getMvpView().onWechatSaleFailed(e);
                    }
                }));
    }
}
