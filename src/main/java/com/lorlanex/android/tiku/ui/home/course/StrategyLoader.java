/*
 * Takes the strategy reply, loads every home section and combines them into one HomeModel. apply
 * saves the reply's strategies for the channel and reads back the strategies of types 9, 2 and 1
 * to set the request arguments. It then starts seven requests, five of them given
 * subscribeOn(Schedulers.io()), and zips them into a model through buildModel. Unless networkOnly
 * is set, a model built from the disk cache is emitted first and then the network model, whose
 * data is cleared once it is cached. When neither source yields a model, the stream fails with
 * NoSuchElementException.
 */
package com.lorlanex.android.tiku.ui.home.course;

import android.util.Log;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.mall.response.GoodsGroupIdListRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.mall.response.StrategyRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.google.gson.Gson;
import com.lorlanex.android.examchannel.HomeModel;
import com.lorlanex.android.examchannel.HomeModelData;
import com.lorlanex.android.examchannel.model.ExamChannelModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import account.AccountManager;

class StrategyLoader implements Function<StrategyRes, Observable<HomeModel>> {
    /**
     * Comes from loadHomeModel's homeBigExamSwitch argument, given the constructor order there. It
     * keys the strategy store, the section requests and both cache keys.
     */
    final int channelId;
    final String courseKey;
    /**
     * sourceId and sourceName are only passed on to getRecommendGoods.
     */
    final int sourceId;
    final String sourceName;
    final boolean networkOnly;
    final GoodsRecommendDialog outer;

    StrategyLoader(GoodsRecommendDialog outer, int channelId, String courseKey, int sourceId, String sourceName, boolean networkOnly) {
        this.outer = outer;
        this.channelId = channelId;
        this.courseKey = courseKey;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.networkOnly = networkOnly;
    }

    @Override
    public Observable<HomeModel> apply(StrategyRes strategyRes) throws Exception {
        // Strategies are keyed by type, so with two of the same type the later one wins. A failed,
        // null or empty reply stores nothing, and the lookups below then see what ExamChannelModel
        // already holds for the channel.
        if (strategyRes.isSuccessful()) {
            if (strategyRes.getData() != null) {
                Map<Integer, StrategyBean> strategies = new HashMap<>();
                for (StrategyBean strategyBean : strategyRes.getData()) {
                    strategies.put(strategyBean.getStrategyType(), strategyBean);
                }
                if (!strategies.isEmpty()) {
                    ExamChannelModel.getInstance().saveStrategies(channelId, strategies);
                }
            }
        }
        // With no type 9 strategy, the id and top arguments are both sent as null. The live and
        // goods requests below instead send a null id with top 1.
        StrategyBean jkztRecommendStrategy = ExamChannelModel.getInstance().getStrategy(channelId, 9);
        final Observable<RecommendListRes> recommendListResObservable;
        if (jkztRecommendStrategy == null) {
            recommendListResObservable = outer.jApi.getTkGoodsGroupIdList(courseKey, channelId,
                    null, null);
        } else {
            recommendListResObservable = outer.jApi.getTkGoodsGroupIdList(courseKey, channelId,
                    jkztRecommendStrategy.getId(), jkztRecommendStrategy.getStrategyTop());
        }
        // 轮播图
        final Observable<NewBannerRes> bannerResObservable = outer.jApi.getTikuBanner(channelId, 7)
                .flatMap(new TikuBannerMapper(this))
                .onErrorResumeNext(new BannerErrorFallback(this))
                .subscribeOn(Schedulers.io());

        // 分类/ICON
        final Observable<CategoryAndIconListRes> cateListResObservable = outer.jApi.getTkIconList(channelId, 1)
                .flatMap(new IconListMapper(this))
                .onErrorResumeNext(new CategoryErrorFallback(this))
                .subscribeOn(Schedulers.io());

        // 课+题组合
        final Observable<ISaleBean> goodsGroupListV3Observable = outer.getRecommendGoods(channelId, sourceId,
                sourceName).subscribeOn(Schedulers.io());

        // 直播
        final StrategyBean liveStrategyBean = ExamChannelModel.getInstance().getStrategy(channelId, 2);
        final Observable<HomeLiveListRes> appLiveCourseListResObservable = outer.getEduServerApi().getLiveCourseList(courseKey, channelId, 0, 6,
                liveStrategyBean == null ? null : liveStrategyBean.getId(),
                liveStrategyBean == null ? 1 : liveStrategyBean.getStrategyTop())
                .onErrorResumeNext(new HomeLiveErrorFallback(this))
                .subscribeOn(Schedulers.io());

        // 试听课
        StrategyBean intentionListenClass = ExamChannelModel.getInstance().getStrategy(channelId, 1);
        // Uses the same type 1 strategy lookup as the chosen goods request below. This chain has
        // no subscribeOn, so it is subscribed on whichever thread subscribes to the zip. Any error
        // in it, including from the second request or the name step, ends in an empty
        // GoodsGroupRes.
        final Observable<GoodsGroupRes> trialGoodsGroupResObservable
                = outer.getEduServerApi().getTrialGoodsGroupListV3(courseKey, channelId, 1, 3,
                intentionListenClass == null ? null : intentionListenClass.getId(),
                intentionListenClass == null ? 1 : intentionListenClass.getStrategyTop())
                .flatMap(new GoodsGroupFallbackMapper(this))
                .map(new Function<GoodsGroupRes, GoodsGroupRes>() {
                    @Override
                    public GoodsGroupRes apply(GoodsGroupRes goodsGroupRes) throws Exception {
                        return attachSecondCategoryNames(goodsGroupRes);
                    }
                })
                .onErrorResumeNext(new GoodsGroupErrorFallback(this));

        // 用户可选商品
        StrategyBean intentionStrategy = ExamChannelModel.getInstance().getStrategy(channelId, 1);
        final Observable<GoodsGroupIdListRes> intentionGoodsRes = outer.getEduServerApi().getChosenGoodsGroupList(courseKey, channelId, 1,
                intentionStrategy != null ? intentionStrategy.getId() : null,
                intentionStrategy != null ? intentionStrategy.getStrategyTop() : 1)
                .onErrorResumeNext(new GoodsGroupIdErrorFallback(this))
                .subscribeOn(Schedulers.io());

        // An error while reading or parsing the cache becomes an empty stream, so concat moves on
        // to the network model.
        Observable<HomeModel> cacheObservable = Observable.<HomeModel>create(e -> loadFromCache(channelId, e))
                .onErrorResumeNext(new ModeCacheErrorFallback(this));

        // zip needs one item from each of the seven sources. The recommend and sale sources get no
        // onErrorResumeNext in this method, so their failure, or an error in building or saving
        // the model, drops the network model and completes empty.
        Observable<HomeModel> networkObservable =
                Observable.zip(bannerResObservable,
                        cateListResObservable,
                        goodsGroupListV3Observable,
                        appLiveCourseListResObservable,
                        trialGoodsGroupResObservable,
                        recommendListResObservable,
                        intentionGoodsRes,
                        (newBannerRes, cateListRes, recommendGoodsBean, liveListRes, goodsGroupRes,
                         recommendListRes, goodsGroupIdListRes) -> combineHomeModel(newBannerRes,
                                cateListRes,
                                recommendGoodsBean,
                                liveListRes,
                                goodsGroupRes,
                                recommendListRes, goodsGroupIdListRes))
                        .doOnNext(homeModel -> saveToCache(channelId, homeModel))
                        .onErrorResumeNext(Observable.empty());

        // concat subscribes to the network only after the cache stream completes, so a cached
        // model reaches subscribers first. switchIfEmpty covers the case where the cache had
        // nothing and the network failed, and turns it into an error; networkOnly callers get a
        // plain empty stream instead.
        if (!networkOnly) {
            return Observable.concat(cacheObservable, networkObservable)
                    .switchIfEmpty(Observable.<HomeModel>create(e -> failWithNoSuchElement(e)));
        } else {
            return networkObservable;
        }
    }

    /**
     * Fills each bean's second category name from AccountManager. An unsuccessful reply or a null
     * list passes through unchanged.
     */
    private static GoodsGroupRes attachSecondCategoryNames(GoodsGroupRes goodsGroupRes) throws Exception {
        if (goodsGroupRes.isSuccessful()) {
            List<GoodsGroupListBean> goodsGroupList = goodsGroupRes.data;
            if (goodsGroupList != null) {
                for (GoodsGroupListBean bean : goodsGroupList) {
                    bean.setSecondCategoryName(AccountManager.getInstance().getCategoryName(bean.getSecondCategory()));
                }
            }
        }
        return goodsGroupRes;
    }

    /**
     * The network path of buildModel. Ad, course goods ids and channel mode are passed as null,
     * and saveData is true so the model carries HomeModelData for saveToCache.
     */
    private HomeModel combineHomeModel(NewBannerRes newBannerRes,
                                       CategoryAndIconListRes cateListRes,
                                       ISaleBean recommendGoodsBean,
                                       HomeLiveListRes liveListRes,
                                       GoodsGroupRes goodsGroupListV3,
                                       RecommendListRes recommendListRes, GoodsGroupIdListRes intentionGoodsRes) throws Exception {
        return outer.buildModel(newBannerRes,
                cateListRes,
                recommendGoodsBean,
                null,
                liveListRes,
                goodsGroupListV3,
                intentionGoodsRes,
                null,
                null,
                recommendListRes, true);
    }

    /**
     * Emits at most one model, marked fromCache and built with saveData false, then completes;
     * with no cache entry it only completes. Any exception, such as a null data object reaching
     * setLive, is sent as onError instead.
     */
    private void loadFromCache(int channelId, ObservableEmitter<HomeModel> e) throws Exception {
        try {
            if (outer.getCache().contains(GoodsRecommendDialog.CACHE_KEY_PREFIX + channelId)) {
                Gson gson = new Gson();
                String json = outer.getCache().getAsString(
                        GoodsRecommendDialog.CACHE_KEY_PREFIX + channelId);
                HomeModelData data = gson.fromJson(json, HomeModelData.class);
                String liveJson = outer.getCache().getAsString(
                        GoodsRecommendDialog.LIVE_CACHE_KEY_PREFIX + channelId);
                // The live list is read from its own key, so subscription changes written by
                // updateLiveSubscribeStatus show up on the next cache load.
                data.setLive(gson.fromJson(liveJson, HomeLiveListRes.class));
                Log.d(GoodsRecommendDialog.LOG_TAG, "load: from cache");
                HomeModel homeModel = outer.buildModel(data.getBanner(),
                        data.getCategory(),
                        data.getSale(),
                        null,
                        data.getLive(),
                        data.getGoods(),
                        data.getGoodsIds(),
                        null,
                        null,
                        data.getRecommend(), false);
                homeModel.setFromCache(true);
                e.onNext(homeModel);
            }
            e.onComplete();
        } catch (Exception e1) {
            e.onError(e1);
        }
    }

    /**
     * Writes both cache entries only when the model data reports hasData, then clears the model's
     * data in every case. doOnNext runs this before the item is passed on, so subscribers never
     * receive the HomeModelData.
     */
    private void saveToCache(int channelId, HomeModel homeModel) throws Exception {
        Log.d(GoodsRecommendDialog.LOG_TAG, "load: save cache");
        if (homeModel.getData().hasData()) {
            outer.getCache().put(GoodsRecommendDialog.CACHE_KEY_PREFIX + channelId,
                    outer.homeModelToJson(homeModel.getData()));
            outer.getCache().put(GoodsRecommendDialog.LIVE_CACHE_KEY_PREFIX + channelId,
                    outer.liveListToJson(homeModel.getData().getLive()));
        }
        homeModel.setData(null);
    }

    /**
     * Used by switchIfEmpty, so an empty result reaches subscribers as an error rather than a
     * silent completion.
     */
    private static void failWithNoSuchElement(ObservableEmitter<HomeModel> e) throws Exception {
        e.onError(new NoSuchElementException());
    }
}
