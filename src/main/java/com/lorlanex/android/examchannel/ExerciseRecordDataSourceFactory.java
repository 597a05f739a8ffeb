package com.lorlanex.android.examchannel;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.impl.EduServerApi;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.mall.response.GoodsGroupIdListRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The exam channel page of one second category: banner, lives, sale entry and chosen goods. The
 * responses of the last network load are cached under CACHE_KEY_PREFIX + channelId, and a load
 * that may use the cache shows them first.
 */
public class ExerciseRecordDataSourceFactory extends ExamChannelBaseModel {

    static final String CACHE_KEY_PREFIX = "key_exam_channel_";

    private final EduServerApi mallServerApi;

    /**
     * practiceDataSource serves the home lives; eduServerApi the banner and sale entry; mallServerApi the goods.
     * categoryId is the channel the page opened with; each load names its channel again.
     */
    public ExerciseRecordDataSourceFactory(IServerApi practiceDataSource, SimpleDiskLruCache cache,
                                           EduServerApi eduServerApi, EduServerApi mallServerApi, int categoryId) {
        super(practiceDataSource, cache, eduServerApi);
        this.mallServerApi = mallServerApi;
    }

    @Override
    public Observable<HomeModel> loadHomeModel(String courseKey, int channelId, boolean networkOnly, int sourceId,
                                               String sourceName) {
        Observable<HomeModel> network = Observable.zip(
                getEduServerApi().getBannerList("android", 1, channelId, null, null)
                        .onErrorReturn(e -> new NewBannerRes()),
                getServerApi().getHomeLiveList(courseKey, channelId, 1, 6).onErrorReturn(e -> new HomeLiveListRes()),
                getRecommendGoods(channelId, sourceId, sourceName),
                mallServerApi.getChosenGoodsGroupList(courseKey, channelId, 1, null, null)
                        .onErrorReturn(e -> new GoodsGroupIdListRes()),
                (banner, lives, sale, goodsIds) -> {
                    HomeModelData data = new HomeModelData();
                    data.setBanner(banner.isSuccessful() ? banner : null);
                    data.setLive(lives.isSuccessful() ? lives : null);
                    data.setGoodsGroupIds(goodsIds.isSuccessful() ? goodsIds : null);
                    HomeModel model = buildModel(data, sale);
                    model.setData(data);
                    return model;
                })
                .doOnNext(model -> {
                    if (model.getData().hasData()) {
                        getCache().put(CACHE_KEY_PREFIX + channelId, new Gson().toJson(model.getData()));
                    }
                });
        if (networkOnly) {
            return network;
        }
        return Observable.concat(loadFromCache(channelId), network);
    }

    /** The cached page of the channel, or nothing when none is kept. */
    private Observable<HomeModel> loadFromCache(int channelId) {
        return Observable.fromCallable(() -> {
            List<HomeModel> models = new ArrayList<>(1);
            HomeModelData data = readCache(channelId);
            if (data != null) {
                HomeModel model = buildModel(data, null);
                model.setFromCache(true);
                models.add(model);
            }
            return models;
        }).flatMap(Observable::fromIterable).onErrorResumeNext(Observable.empty());
    }

    private HomeModelData readCache(int channelId) {
        if (!getCache().contains(CACHE_KEY_PREFIX + channelId)) {
            return null;
        }
        return new Gson().fromJson(getCache().getString(CACHE_KEY_PREFIX + channelId), HomeModelData.class);
    }

    /** Modules in page order: banner (1), lives (4), sale entry (5, only from the network), goods ids (7). */
    private static HomeModel buildModel(HomeModelData data, ISaleBean sale) {
        HomeModel model = new HomeModel();
        NewBannerRes banner = data.getBanner();
        if (banner != null && banner.data != null && !banner.data.isEmpty()) {
            model.addItem(new Pair<>(1, (Object) banner.data));
        }
        HomeLiveListRes lives = data.getLive();
        if (lives != null && lives.data != null && !lives.data.isEmpty()) {
            model.addItem(new Pair<>(4, (Object) lives.data));
        }
        if (sale != null) {
            model.addItem(new Pair<>(5, (Object) sale));
        }
        GoodsGroupIdListRes goodsIds = data.getGoodsIds();
        if (goodsIds != null && goodsIds.getData() != null && !goodsIds.getData().isEmpty()) {
            model.addItem(new Pair<>(7, (Object) goodsIds.getData()));
        }
        return model;
    }

    /** Marks the live booked (or not) in the cached page, so the next cached load shows it. */
    @Override
    public void updateLiveSubscribeStatus(long liveId, int isSubscribe, int channelId) {
        HomeModelData data = readCache(channelId);
        if (data == null || data.getLive() == null || data.getLive().data == null) {
            return;
        }
        for (GoodsLiveDetailBean bean : data.getLive().data) {
            if (bean.id == liveId) {
                bean.isSubscribe = isSubscribe;
                getCache().put(CACHE_KEY_PREFIX + channelId, new Gson().toJson(data));
                return;
            }
        }
    }
}
