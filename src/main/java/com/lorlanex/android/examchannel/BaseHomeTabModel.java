package com.lorlanex.android.examchannel;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.impl.EduServerApi;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;

import io.reactivex.Observable;

/**
 * Loads a home tab's modules for one exam (from the cache first and then from the network) and
 * keeps the cached copy up to date.
 */
public abstract class BaseHomeTabModel extends HomeDataModel {

    /** liveApi serves the home live list; serverApi the goods, strategies and sale entry. */
    public BaseHomeTabModel(IServerApi liveApi, SimpleDiskLruCache cache, EduServerApi serverApi) {
        super(liveApi, cache, serverApi);
    }

    public EduServerApi getServerApi() {
        return eduServerApi();
    }

    public IServerApi getLiveApi() {
        return iServerApi();
    }

    /**
     * The tab's modules for examId. Unless ignoreCache, the cached modules come first; liveType and
     * actId say which page asks for the sale entry.
     */
    public abstract Observable<HomeModelSet> loadHomeData(String freeCourseCategoryIds, int examId, boolean ignoreCache,
                                                          int liveType, String actId);

    /** Marks the live as booked (or not) in the cached modules of the exam. */
    public abstract void updateLiveSubscribe(long liveId, int subscribe, int examId);

    /** The exam's sales-adviser entry, asked for by page liveType and activity actId. */
    protected Observable<ISaleBean> getSaleInfo(int examId, int liveType, String actId) {
        return saleEntry(examId, liveType, actId);
    }
}
