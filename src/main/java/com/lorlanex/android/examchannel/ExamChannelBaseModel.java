package com.lorlanex.android.examchannel;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.impl.EduServerApi;
import com.velrono.data.server.wechatsale.entity.EmptySaleBean;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;

import account.AccountManager;
import io.reactivex.Observable;

/**
 * Loads an exam channel page (its modules, from the cache first and then from the network) and
 * keeps the cached copy up to date.
 */
public abstract class ExamChannelBaseModel {

    private final IServerApi serverApi;
    private final SimpleDiskLruCache cache;
    private final EduServerApi eduServerApi;

    public ExamChannelBaseModel(IServerApi serverApi, SimpleDiskLruCache cache, EduServerApi eduServerApi) {
        this.serverApi = serverApi;
        this.cache = cache;
        this.eduServerApi = eduServerApi;
    }

    public IServerApi getServerApi() {
        return serverApi;
    }

    public SimpleDiskLruCache getCache() {
        return cache;
    }

    public EduServerApi getEduServerApi() {
        return eduServerApi;
    }

    /**
     * The page of the channel (second category) for the user of courseKey. Unless networkOnly, a
     * cached page comes first; sourceId and sourceName say which page asks (start page and stat
     * type of the sale entry).
     */
    public abstract Observable<HomeModel> loadHomeModel(String courseKey, int channelId, boolean networkOnly,
                                                        int sourceId, String sourceName);

    /** Marks the live as booked (or not) in the cached page of the channel. */
    public abstract void updateLiveSubscribeStatus(long liveId, int isSubscribe, int channelId);

    /**
     * The channel's sales-adviser entry for the signed-in user; an empty entry when there is none
     * or the request fails.
     */
    public Observable<ISaleBean> getRecommendGoods(int channelId, int sourceId, String sourceName) {
        return getSaleEntry(eduServerApi, channelId, sourceId, sourceName);
    }

    /** The sales-adviser entry of the channel for the signed-in user, asked through api. */
    static Observable<ISaleBean> getSaleEntry(EduServerApi api, int channelId, int sourceId, String sourceName) {
        String passport = AccountManager.getAccountService().getPassport();
        return api.getWechatQrWithBuyOrder(passport, sourceId, sourceName, 2, sourceId, sourceName,
                        channelId, 0L)
                .map(res -> res.isSuccessful() && res.data != null ? (ISaleBean) res.data : new EmptySaleBean())
                .onErrorReturn(throwable -> new EmptySaleBean());
    }
}
