package com.lorlanex.android.examchannel;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.impl.EduServerApi;
import com.velrono.data.server.wechatsale.entity.EmptySaleBean;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;

import account.AccountManager;
import io.reactivex.Observable;

/**
 * What a home page's model holds: the two server APIs, the page cache, and the exam's
 * sales-adviser entry.
 */
public abstract class HomeDataModel {

    private final IServerApi iServerApi;
    private final SimpleDiskLruCache cache;
    private final EduServerApi eduServerApi;

    HomeDataModel(IServerApi iServerApi, SimpleDiskLruCache cache, EduServerApi eduServerApi) {
        this.iServerApi = iServerApi;
        this.cache = cache;
        this.eduServerApi = eduServerApi;
    }

    IServerApi iServerApi() {
        return iServerApi;
    }

    EduServerApi eduServerApi() {
        return eduServerApi;
    }

    public SimpleDiskLruCache getCache() {
        return cache;
    }

    /**
     * The sales-adviser entry of exam (channel) examId for the signed-in user, asked by page
     * sourceId and sourceName; an empty entry when there is none or the request fails.
     */
    Observable<ISaleBean> saleEntry(int examId, int sourceId, String sourceName) {
        String passport = AccountManager.getAccountService().getPassport();
        return eduServerApi.getWechatQrWithBuyOrder(passport, sourceId, sourceName, 2, sourceId, sourceName,
                        examId, 0L)
                .map(res -> res.isSuccessful() && res.data != null ? (ISaleBean) res.data : new EmptySaleBean())
                .onErrorReturn(throwable -> new EmptySaleBean());
    }
}
