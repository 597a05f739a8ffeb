package com.lorlanex.android.examchannel;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.impl.EduServerApi;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;

import io.reactivex.Observable;

/**
 * Loads an exam channel page (its modules, from the cache first and then from the network) and
 * keeps the cached copy up to date.
 */
public abstract class ExamChannelBaseModel extends HomeDataModel {

    public ExamChannelBaseModel(IServerApi serverApi, SimpleDiskLruCache cache, EduServerApi eduServerApi) {
        super(serverApi, cache, eduServerApi);
    }

    public IServerApi getServerApi() {
        return iServerApi();
    }

    public EduServerApi getEduServerApi() {
        return eduServerApi();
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

    /** The channel's sales-adviser entry for the signed-in user. */
    public Observable<ISaleBean> getRecommendGoods(int channelId, int sourceId, String sourceName) {
        return saleEntry(channelId, sourceId, sourceName);
    }
}
