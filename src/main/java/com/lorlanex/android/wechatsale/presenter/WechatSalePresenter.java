package com.lorlanex.android.wechatsale.presenter;

import com.lorlanex.android.platform.mvp.BasePresenter;
import com.velrono.data.server.impl.EduServerApi;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes;

import java.util.concurrent.TimeUnit;

import exception.ApiException;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the CRM service for a WeChat sale (teacher QR code) entry and reports it to the attached
 * view. Loads made by the page report true, loads made on the user's tap report false.
 */
public class WechatSalePresenter extends BasePresenter<WechatSaleView> implements SaleRequester {

    private final EduServerApi api;

    public WechatSalePresenter(EduServerApi api) {
        this.api = api;
    }

    /** Callers holding the sales-adviser service: the adviser QR code is asked of the education host. */
    public WechatSalePresenter(com.velrono.data.server.wechatsale.WechatSaleApi saleApi) {
        this(com.velrono.data.DataManager.getInstance().getEduServerApi());
    }

    /** The page's own load of the entry. */
    public void loadWechatSale(String token, int secondCategory, int resource, String resourceIds, int ruleType,
                               int terminalType, String terminalPage) {
        request(api.getWechatQrWithBuyOrder(token, resource, resourceIds, ruleType, terminalType, terminalPage,
                secondCategory, 0L), true);
    }

    /** The sale code entry, loaded by the page like the WeChat sale entry. */
    public void getSaleCode(String token, int secondCategory, int resource, String resourceIds, int ruleType,
                            int terminalType, String terminalPage) {
        loadWechatSale(token, secondCategory, resource, resourceIds, ruleType, terminalType, terminalPage);
    }

    public void requestWechatSale(String token, int secondCategory, int resource, String resourceIds, int ruleType,
                                  int terminalType, String terminalPage) {
        loadWechatSale(token, secondCategory, resource, resourceIds, ruleType, terminalType, terminalPage);
    }

    /** The entry asked for on a tap; buyOrderId ties it to an order, 0 for none. */
    public void loadWechatSaleDetail(String token, int secondCategory, int resource, String resourceIds, int ruleType,
                                     int terminalType, String terminalPage, long buyOrderId) {
        request(api.getWechatQrWithBuyOrder(token, resource, resourceIds, ruleType, terminalType, terminalPage,
                secondCategory, buyOrderId), false);
    }

    public void getWechatSale(String token, int secondCategory, int resource, String resourceIds, int ruleType,
                              int terminalType, String terminalPage, long buyOrderId) {
        loadWechatSaleDetail(token, secondCategory, resource, resourceIds, ruleType, terminalType, terminalPage,
                buyOrderId);
    }

    /** The entry of an exam's course page, asked for on a tap. */
    public void getWechatSale(String passport, int secondCategory, int startPage, String statType) {
        request(api.getWechatQrWithBuyOrder(passport, startPage, statType, 2, startPage, statType, secondCategory,
                0L), false);
    }

    @Override
    public void requestResourceSale(String token, int pageType, int goodsType, String resourceIds, int resourceType,
                                    int sourceType, String terminalPage, long delayMillis) {
        request(Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .flatMap(tick -> api.getLiveWechatQr(token, resourceType, resourceIds, goodsType, sourceType,
                        terminalPage, String.valueOf(pageType))), true);
    }

    @Override
    public void requestSaleId(String token, long saleId) {
        request(Observable.fromCallable(() -> {
            CrmSaleCodeRes res = api.getWechatQrWithMarketing(token, 0, null, 0, 0, null, 0, saleId, 0L)
                    .execute().body();
            if (res == null) {
                throw new ApiException("empty response");
            }
            return res;
        }), true);
    }

    private void request(Observable<CrmSaleCodeRes> observable, boolean isRefresh) {
        getCompositeSubscription().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    Object data = res.data;
                    if (res.isSuccessful() && data instanceof ISaleBean) {
                        getMvpView().onGetWechatSaleSuccess(isRefresh, (ISaleBean) data);
                    } else {
                        getMvpView().onGetWechatSaleFailed(isRefresh, new ApiException(res.getMessage()));
                    }
                }, e -> {
                    if (isActive()) {
                        getMvpView().onGetWechatSaleFailed(isRefresh, e);
                    }
                }));
    }
}
