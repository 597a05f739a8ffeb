/*
 * Builds the course tab's module set for an exam by zipping seven network requests (banner, icons,
 * sale info, live list, goods groups, recommended goods, hot goods) into one HomeModelSet through
 * createModel, then saving the cacheable responses to a disk cache. Six of the seven requests fall
 * back to an empty response on failure, so a failing source leaves out its module instead of
 * failing the load. Unless ignoreCache is set, a cached set is emitted first and the network set
 * after it; if neither emits, the stream fails with NoSuchElementException. updateLiveSubscribe
 * edits the cached live list on its own.
 */
package com.lorlanex.android.tiku.ui.home.course;

import android.util.Log;

import androidx.core.util.Pair;

import com.android.tiku.fireman.R;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.impl.EduServerApi;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.mall.response.LongArrayRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.mall.response.StrategyRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.google.gson.Gson;
import com.lorlanex.android.examchannel.BaseHomeTabModel;
import com.lorlanex.android.examchannel.HomeModelCache;
import com.lorlanex.android.examchannel.HomeModelSet;
import com.lorlanex.android.examchannel.model.ExamChannelModel;
import com.lorlanex.android.examchannel.model.IconModel;
import com.lorlanex.android.examchannel.model.SpecialColumnModel;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.tiku.data.ITikuApi;
import com.lorlanex.android.tiku.data.JApi;
import com.lorlanex.android.tiku.data.response.IconListRes;
import com.lorlanex.android.tiku.data.response.TikuBannerRes;
import com.lorlanex.android.tiku.model.Banner;
import com.yy.android.educommon.log.Logger;

import errors.ErrorReporter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Function;

import account.AccountManager;

public class CourseTabModel extends BaseHomeTabModel {
    private final static String TAG = "HomeTabModelImplV2";


    /**
     * Cache keys are a prefix plus the exam id; for example, exam 12 gives "key_home_course_12"
     * for the model and "key_home_course_live_12" for the live list. Because the live list has its
     * own key, updateLiveSubscribe can rewrite it alone.
     */
    private static final String CACHE_KEY_PREFIX = "key_home_course_";
    private static final String LIVE_CACHE_KEY_PREFIX = "key_home_course_live_";

    private final int channelId;



    private List<CategoryAndIconListRes.DataBean.CateListBean> categoryList;

    private JApi jApi;

    private ITikuApi tikuApi;


    /**
     * The server API, cache and live API go to the base class; jApi and the tiku API are kept in
     * this class.
     */
    public CourseTabModel(JApi jApi, IServerApi serverApi, SimpleDiskLruCache cache, EduServerApi liveApi, ITikuApi api, int channelId) {
        super(serverApi, cache, liveApi);
        this.channelId = channelId;
        this.jApi = jApi;
        this.tikuApi = api;
    }

    /**
     * A null list is stored as an empty string; anything else is stored as Gson JSON.
     */
    private String liveListToJson(HomeLiveListRes liveList) {
        if (liveList == null) {
            return "";
        }
        return new Gson().toJson(liveList);
    }


    /**
     * 从缓存载入首页模块数据
     *
     * @param examId  考试id
     * @param emitter
     */
    private void loadFromCache(int examId, ObservableEmitter<HomeModelSet> emitter) throws Exception {
        // Emits at most one cached set and then completes. Any exception, for example from
        // malformed JSON, goes to onError, and loadHomeData turns that into an empty stream.
        try {
            // Only the model key is checked. Without it the emitter just completes, leaving the
            // cache stream empty so concat moves on to the network stream.
            if (getCache().contains(CACHE_KEY_PREFIX + examId)) {
                Gson gson = new Gson();
                String modelJson = getCache().getString(CACHE_KEY_PREFIX + examId);
                String liveJson = getCache().getString(LIVE_CACHE_KEY_PREFIX + examId);
                HomeModelCache model = gson.fromJson(modelJson, HomeModelCache.class);
                HomeLiveListRes liveCacheData = gson.fromJson(liveJson, HomeLiveListRes.class);
                // The live list stored under its own key replaces the model's, so a subscribe
                // change made by updateLiveSubscribe shows up in cached loads.
                model.setLiveListRes(liveCacheData);
                Log.d(TAG, "load: from cache");
                // netData false means createModel builds no HomeModelCache, so cached data is
                // never saved again; the ad, teacher-pick and special-column inputs are passed as
                // null.
                HomeModelSet result = createModel(
                        model.getBannerRes(),
                        model.getCategoryRes(),
                        model.getSaleBean(),
                        null,
                        model.getLiveListRes(),
                        model.getGoodsGroupRes(),
                        model.getHotGoodsRes(),
                        null,
                        null,
                        model.getRecommendRes(),
                        false);
                // Marks the set so consumers can tell cached data from network data.
                result.setFromCache(true);
                emitter.onNext(result);
            }

            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }


    /**
     * 整合从网络获取的数据
     *
     * @return 根据请求结果创建的数据模型，其中可能存在为null的数据。
     */
    private HomeModelSet combineResults(
            NewBannerRes newBannerRes,
            CategoryAndIconListRes appIconRes,
            ISaleBean saleBean,
            HomeLiveListRes liveListRes,
            GoodsGroupRes goodsGroupLabelListRes,
            RecommendListRes response,
            LongArrayRes hotGoodsRes
    ) throws Exception {
        // zip calls this with one item from each of its seven sources. Passing netData true makes
        // createModel also fill a HomeModelCache for saveToCache.
        return createModel(
                newBannerRes,
                appIconRes,
                saleBean,
                null,
                liveListRes,
                goodsGroupLabelListRes,
                hotGoodsRes,
                null,
                null,
                response,
                true);
    }


    /**
     * 数据存入缓存
     */
    private void  saveToCache(int examId, HomeModelSet model) throws Exception {
        Log.d(TAG, "load: save cache");
        // Only a cache that reports itself valid is written, as model JSON plus the separate live
        // list JSON. The cache object is detached from the set afterwards either way.
        if (model.getModelCache().isValid()) {
            getCache().put(CACHE_KEY_PREFIX + examId, modelToJson(model.getModelCache()));
            getCache().put(LIVE_CACHE_KEY_PREFIX + examId, liveListToJson(model.getModelCache().getLiveListRes()));
        }
        model.setModelCache(null);
    }

    private static void emitNoSuchElement(ObservableEmitter<HomeModelSet> emitter) throws Exception {
        // Used through switchIfEmpty, so this runs only when neither the cache stream nor the
        // network stream emitted anything.
        emitter.onError(new NoSuchElementException());
    }

    @NotNull
    private HomeModelSet createModel(
            NewBannerRes newBannerRes,
            CategoryAndIconListRes appIconRes,
            ISaleBean saleBean,
            HomeAdRes homeAdRes,
            HomeLiveListRes liveListRes,
            GoodsGroupRes goodsGroupLabelListRes,
            LongArrayRes hotGoodsRes,
            LongArrayRes teacherPickRes,
            SpecialColumnModel specialColumn,

            RecommendListRes response,

            boolean netData
    ) {
        // Each module is added only when its input is present and usable, so the result can lack
        // any module or be empty. Modules are Pairs of an integer type and a data list, added in
        // the order 1 (banner), 3 (icons), 6 (ids), 5 (sale card), 7 (hot goods).
        HomeModelSet modelSet = new HomeModelSet();
        // Every later getModelCache() call is guarded by netData, because without this branch the
        // model cache is null.
        if (netData) {
            modelSet.setModelCache(new HomeModelCache());
        }

        if (newBannerRes != null && newBannerRes.isSuccessful() && newBannerRes.data != null && newBannerRes.data.size() > 0) {
            if (netData) {
                // 存入缓存用轮播数据原型
                NewBannerRes newBannerRes2 = new NewBannerRes();
                newBannerRes2.mStatus = newBannerRes.mStatus;
                List<NewBanner> data = new ArrayList<>(newBannerRes.data.size());
                data.addAll(newBannerRes.data);
                newBannerRes2.data = data;
                modelSet.getModelCache().setBannerRes(newBannerRes2);
            }

            List<Object> data = new ArrayList<>(1);
            int size = newBannerRes.data.size();
            // With more than one banner, the last item is prepended and the first appended:
            // [A,B,C] becomes [C,A,B,C,A], so each end holds a copy of the opposite end. A single
            // banner is left as is. The input list must be mutable, since it is changed here.
            if (size > 1) {
                NewBanner first = newBannerRes.data.get(0);
                NewBanner last = newBannerRes.data.get(size - 1);
                newBannerRes.data.add(first);
                newBannerRes.data.add(0, last);
            }
            // The whole banner list is the single element of the module's data.
            data.add(newBannerRes.data);

            modelSet.addModel(new Pair<>(
                    1,
                    data
            ));
        }

        //====================================== app Icon 列表 始 ====================================
        if (appIconRes != null && appIconRes.isSuccessful()
                && appIconRes.getData() != null
                && ((appIconRes.getData().getIconList() != null && appIconRes.getData().getIconList().size() > 0)
                || (appIconRes.getData().getCateList() != null && appIconRes.getData().getCateList().size() > 0))) {

            List<Object> dataList = new ArrayList<>(1);
            List<Object> data = new ArrayList<>();

            // The live entry is added first among the icons, and only inside the icon module. If
            // there are no icons or categories, the live list is neither shown nor cached.
            if (liveListRes != null && liveListRes.isSuccessful()
                    && liveListRes.data != null && liveListRes.data.size() > 0) {
                IconModel liveIcon =
                        new IconModel(2,
                                "app://live/index", "免费直播",
                                "file:///android_asset/channel_ic_live.png", "");
                liveIcon.setIconRes(R.mipmap.home_mall_ic_living);
                data.add(liveIcon);
                if (netData) {
                    modelSet.getModelCache().setLiveListRes(liveListRes);
                }
            }

            // Categories are added after the live entry and before plain icons. Each becomes a
            // type-1 IconModel whose all-flag is true only when getIsAll() returns 1.
            List<CategoryAndIconListRes.DataBean.CateListBean> cateList = appIconRes.getData().getCateList();
            if (cateList != null && cateList.size() > 0) {
                for (CategoryAndIconListRes.DataBean.CateListBean item : cateList) {
                    IconModel model =
                            new IconModel(1,
                                    item.getSecondCategory(), item.getIsAll() == 1,
                                    item.getTitle(), item.getBigImage(), item.getTag());
                    data.add(model);
                }
            }

            // The network conversion in loadHomeData sets only the icon list, so network data
            // reaches this loop. Categories appear only when the response passed in carries them.
            List<CategoryAndIconListRes.DataBean.IconListBean> iconList = appIconRes.getData().getIconList();
            if (iconList != null && iconList.size() > 0) {
                for (CategoryAndIconListRes.DataBean.IconListBean item : iconList) {
                    IconModel model =
                            new IconModel(2,
                                    item.getUrl(), item.getTitle(),
                                    item.getPic(), item.getTag());
                    data.add(model);
                }
            }

            dataList.add(data);

            // The icon module holds one element: the combined list of live, category and icon
            // models.
            modelSet.addModel(new Pair<>(
                    3,
                    dataList));

            if (netData) {
                modelSet.getModelCache().setCategoryRes(appIconRes);
            }
        }
        //====================================== 推荐班级 ===========
        {
            List<Object> dataList = new ArrayList<>(1);
            List<Object> data = new ArrayList<>();
            // Recommended ids come first, then goods group ids widened from int to long; for
            // example, recommendations [11,12] and groups [5] give [11,12,5]. Duplicate ids are
            // kept.
            List<Long> ids = new ArrayList<>();

            if (response != null && response.getData() != null && response.getData().size() > 0) {
                List<RecommendListRes.DataBean> list = response.getData();
                for (RecommendListRes.DataBean bean : list) {
                    ids.add(bean.getId());
                }

                if (netData) {
                    // The recommendation response is cached whenever it has data, while the goods
                    // group response below must also report success.
                    modelSet.getModelCache().setRecommendRes(response);
                }
            }

            if (goodsGroupLabelListRes != null && goodsGroupLabelListRes.isSuccessful() && goodsGroupLabelListRes.getData() != null && goodsGroupLabelListRes.getData().size() > 0) {
                List<GoodsGroupListBean> list = goodsGroupLabelListRes.getData();
                for (GoodsGroupListBean item : list) {
                    ids.add((long) item.id);
                }

                if (netData) {
                    modelSet.getModelCache().setGoodsGroupRes(goodsGroupLabelListRes);
                }
            }

            // The module is added only when at least one id was collected from either source.
            if (ids.size() > 0) {
                data.addAll(ids);
                dataList.add(data);
                modelSet.addModel(new Pair<>(
                        6,
                        dataList));
            }
        }
        //================================ 微信通知卡片入口 =========
        if (saleBean != null) {
            List<Object> data = new ArrayList<>();
            data.add(saleBean);
            modelSet.addModel(new Pair<>(5, data));
        }


        //====================================== 看了又看课程 ===========
        if (hotGoodsRes != null && hotGoodsRes.isSuccessful() &&
                hotGoodsRes.getData() != null && hotGoodsRes.getData().size() > 0) {

            // The hot goods id list is used directly as the module's data, without wrapping.
            modelSet.addModel(new Pair<>(
                    7,
                    hotGoodsRes.getData()
            ));

            if (netData) {
                modelSet.getModelCache().setHotGoodsRes(hotGoodsRes);
            }
        }
        //====================================== 看了又看课程 ===========

        return modelSet;
    }


    /**
     * 所需解析的各个模块内容
     *
     * @return cacheData
     */
    private String modelToJson(
            HomeModelCache modelCache) {
        // A null cache gives an empty string; otherwise the whole HomeModelCache is written as
        // Gson JSON.
        if (modelCache == null) {
            return "";
        }
        return new Gson().toJson(modelCache);
    }


    /**
     * 填充商品所属二级分类名称
     *
     * @param data 商品集合
     * @return 商品集合
     */
    private static GoodsGroupRes fillSecondCategoryNames(GoodsGroupRes data) throws Exception {
        // For a successful response, each goods group gets the second-category name that
        // AccountManager returns for its second category id. The same object is returned, modified
        // in place; an unsuccessful one comes back untouched.
        if (data.isSuccessful()) {
            List<GoodsGroupListBean> goodsGroupListBeans = data.data;
            if (goodsGroupListBeans != null) {
                for (GoodsGroupListBean item : goodsGroupListBeans) {
                    item.setSecondCategoryName(AccountManager.getInstance().getSecondCategoryName(item.getSecondCategory()));
                }
            }
        }
        return data;
    }

    @Override
    public Observable<HomeModelSet> loadHomeData(String passport, final int examId, final boolean ignoreCache, int liveType, String actId) {

        //================================== Banner 始 ==================================
        Observable<NewBannerRes> bannerObs = jApi.getTikuBanner(examId, 7)
                .flatMap(new Function<TikuBannerRes, Observable<NewBannerRes>>() {
                    @Override
                    public Observable<NewBannerRes> apply(TikuBannerRes response) throws Exception {
                        NewBannerRes ret = new NewBannerRes();
                        ret.mStatus = response.mStatus;
                        // An unsuccessful response keeps its status but gets no data, so
                        // createModel skips the banner module.
                        if (response.isSuccessful()) {
                            List<NewBanner> data = new ArrayList<>(response.getData().size());
                            for (Banner databean : response.getData()) {
                                NewBanner model = new NewBanner();
                                model.pic = databean.path;
                                model.url = databean.url;
                                data.add(model);
                            }
                            ret.data = data;
                        }

                        return Observable.just(ret);
                    }
                }).onErrorResumeNext(new Function<Throwable, Observable<? extends NewBannerRes>>() {
                    @Override
                    public Observable<? extends NewBannerRes> apply(Throwable throwable) {
                        ErrorReporter.report(new Exception("get banner error", throwable));
                        Logger.e(this, "get banner error!", throwable);
                        // A failure is reported and replaced by an empty response, so zip still
                        // gets a value for this slot.
                        return Observable.just(new NewBannerRes());
                    }
                }).subscribeOn(Schedulers.io());
        //================================== Banner 终 ==================================
        //======================================== app 分类图标 网络请求 始 ========================================
        Observable<CategoryAndIconListRes> homeAppIconListObv = this.jApi.getTkIconList(examId, 1)
                .flatMap(new Function<IconListRes, Observable<CategoryAndIconListRes>>() {
                    @Override
                    public Observable<CategoryAndIconListRes> apply(IconListRes response) {
                        // Only the icon list is set, so the converted response carries no
                        // categories.
                        CategoryAndIconListRes ret = new CategoryAndIconListRes();
                        CategoryAndIconListRes.DataBean databean = new CategoryAndIconListRes.DataBean();
                        ret.mStatus = response.mStatus;
                        databean.setIconList(response.getData());
                        ret.setData(databean);
                        return Observable.just(ret);
                    }
                }).onErrorResumeNext(new Function<Throwable, Observable<CategoryAndIconListRes>>() {
                    @Override
                    public Observable<CategoryAndIconListRes> apply(Throwable throwable) {
                        Logger.e(this,"get app category error!", throwable);
                        ErrorReporter.report(new Exception("get app category error!", throwable));
                        return Observable.just(new CategoryAndIconListRes());
                    }
                }).subscribeOn(Schedulers.io());


        // No fallback is attached here. If this stream errors, the zipped network stream ends
        // without emitting.
        Observable<ISaleBean> saleInfoObv = getSaleInfo(examId, liveType, actId).subscribeOn(Schedulers.io());


        Observable<HomeLiveListRes> liveListObv =
                getLiveApi().getHomeLiveList(passport, examId,0, 6)
                        .onErrorResumeNext(new Function<Throwable, Observable<? extends HomeLiveListRes>>() {
                            @Override
                            public Observable<? extends HomeLiveListRes> apply(Throwable throwable) {
                                ErrorReporter.report(new Exception("get home live list error!", throwable));
                                Logger.e(this, "get home live list error!", throwable);
                                return Observable.just(new HomeLiveListRes());
                            }
                        }).subscribeOn(Schedulers.io());


        // The goods group names are filled in before the error fallback, so a failure inside
        // fillSecondCategoryNames also becomes an empty response.
        Observable<GoodsGroupRes> goodsGroupLabelObv =
                getServerApi().getGoodsGroupList(passport, examId, 0, 3)
                        .map(new Function<GoodsGroupRes, GoodsGroupRes>() {
                            @Override
                            public GoodsGroupRes apply(GoodsGroupRes data) throws Exception {
                                return fillSecondCategoryNames(data);
                            }
                        }).onErrorResumeNext(new Function<Throwable, Observable<? extends GoodsGroupRes>>() {
                            @Override
                            public Observable<? extends GoodsGroupRes> apply(Throwable throwable) {
                                ErrorReporter.report(new Exception("get intention goods error!", throwable));
                                Logger.e(this, "get intention goods error!", throwable);
                                return Observable.just(new GoodsGroupRes());
                            }
                        });

        Observable<RecommendListRes> recommendObv = getServerApi().getStrategyList(passport, examId).flatMap(new Function<StrategyRes, Observable<RecommendListRes>>() {
            @Override
            public Observable<RecommendListRes> apply(StrategyRes strategyRes) throws Exception {

                // On success, the strategies from the response are stored per strategy type in
                // ExamChannelModel for this exam, and a later item with the same type overwrites
                // an earlier one. Strategy type 9 from that store, possibly left from an earlier
                // load, then supplies the id and top values for the goods id request; otherwise
                // that request is made with nulls.
                if (strategyRes.isSuccessful()) {
                    if (strategyRes.isSuccessful()) {
                        if (strategyRes.getData() != null) {
                            Map<Integer, StrategyBean> data = new HashMap<>();
                            for (StrategyBean item : strategyRes.getData()) {
                                data.put(item.getStrategyType(), item);
                            }
                            // An empty map is not stored, so strategies stored earlier for this
                            // exam stay in use.
                            if (!data.isEmpty()) {
                                ExamChannelModel.getInstance().putStrategies(examId, data);
                            }

                        }

                    }

                    StrategyBean strategy = ExamChannelModel.getInstance().getStrategy(examId, 9);
                    if (strategy == null) {
                        return jApi.getTkGoodsGroupIdList(passport, examId, null, null);
                    } else {
                        return jApi.getTkGoodsGroupIdList(passport, examId, strategy.getId(), strategy.getStrategyTop());
                    }
                } else {
                    return jApi.getTkGoodsGroupIdList(passport, examId, null, null);
                }

            }
        }).onErrorResumeNext(new Function<Throwable, Observable<? extends RecommendListRes>>() {
            @Override
            public Observable<? extends RecommendListRes> apply(Throwable throwable) throws Exception {
                Logger.e(this, "get recommend goods error!", throwable);
                return Observable.just(new RecommendListRes());
            }
        });

        Observable<LongArrayRes> hotGoodsObv =
                jApi.getRecommendIdListBySecondCategory(passport, examId, 2)
                        .onErrorResumeNext(new Function<Throwable, Observable<? extends LongArrayRes>>() {
                            @Override
                            public Observable<? extends LongArrayRes> apply(Throwable throwable) {
                                ErrorReporter.report(new Exception("get home hot goods error!", throwable));
                                Logger.e(this, "get home hot goods error!", throwable);

                                return Observable.just(new LongArrayRes());
                            }
                        }).subscribeOn(Schedulers.io());


        //======================================== 看了又看课程 网络请求 终 ========================================

        //======================================== 默认缓存加载 始 =============================================
        Observable homeCahce = Observable.create(new ObservableOnSubscribe<HomeModelSet>() {
            @Override
            public void subscribe(ObservableEmitter<HomeModelSet> emitter) throws Exception {
                loadFromCache(examId, emitter);
            }
        }).onErrorResumeNext(new Function<Throwable, Observable<? extends HomeModelSet>>() {
            @Override
            public Observable<? extends HomeModelSet> apply(Throwable throwable) {
                ErrorReporter.report(new Exception("get mode from cache error!", throwable));
                Logger.e(this, "get mode from cache error!", throwable);
                return Observable.empty();
            }
        });
        //======================================== 默认缓存加载 终 =============================================
        //======================================== 网络请求 始 =====================================================
        Observable homeNet = Observable.zip(
                bannerObs,
                homeAppIconListObv,
                saleInfoObv,
                liveListObv,
                goodsGroupLabelObv,
                recommendObv,
                hotGoodsObv,

                (CourseTabModel.this::combineResults))
                .doOnNext(homeTabModelV2 -> saveToCache(examId, homeTabModelV2))
                .onErrorResumeNext(Observable.empty());
        //======================================== 网络请求 终 =====================================================


        // 不忽略缓存时先发出缓存数据再发出网络数据，两者都没有数据时发出 NoSuchElementException
        return !ignoreCache ? Observable.concat(homeCahce, homeNet)
                .switchIfEmpty(Observable.create(new ObservableOnSubscribe<HomeModelSet>() {
                    @Override
                    public void subscribe(ObservableEmitter<HomeModelSet> emitter) throws Exception {
                        emitNoSuchElement(emitter);
                    }
                })) : homeNet
                ;
    }

    @Override
    public void updateLiveSubscribe(long liveId, int subscribe, int examId) {
        // Only the separately stored live list is changed. Nothing is written when no list is
        // cached, the list is empty, or no id matches.
        if (getCache().contains(LIVE_CACHE_KEY_PREFIX + examId)) {
            Gson gson = new Gson();
            String liveJson = getCache().getString(LIVE_CACHE_KEY_PREFIX + examId);
            HomeLiveListRes liveCacheData = gson.fromJson(liveJson, HomeLiveListRes.class);

            if (liveCacheData != null && liveCacheData.data != null && liveCacheData.data.size() > 0) {
                Iterator<GoodsLiveDetailBean> iterator = liveCacheData.data.iterator();
                while (iterator.hasNext()) {
                    GoodsLiveDetailBean bean = iterator.next();
                    // The loop stops at the first matching id, so any later bean with the same id
                    // keeps its old value; the full list is written back once.
                    if (bean.id == liveId) {
                        bean.isSubscribe = subscribe;
                        // 缓存
                        getCache().put(LIVE_CACHE_KEY_PREFIX + examId, liveListToJson(liveCacheData));
                        break;
                    }
                }

            }

        }
    }
}
