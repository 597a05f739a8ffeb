/*
 * Builds the home course model for one channel. loadHomeModel fetches the strategy list, falls
 * back to an empty StrategyRes on error and hands the result to StrategyLoader, which fetches
 * every section and calls buildModel. buildModel turns the responses into keyed items on a
 * HomeModel and, when asked, keeps each used response in a HomeModelData for the disk cache. The
 * cache holds two JSON entries per channel, one for the model data and one for the live list, and
 * updateLiveSubscribeStatus edits the live entry in place.
 */
package com.lorlanex.android.tiku.ui.home.course;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.impl.EduServerApi;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.mall.response.GoodsGroupIdListRes;
import com.velrono.data.server.mall.response.LongArrayRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.mall.response.StrategyRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.wechatsale.entity.EmptySaleBean;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.google.gson.Gson;
import com.lorlanex.android.examchannel.ExamChannelBaseModel;
import com.lorlanex.android.examchannel.HomeModel;
import com.lorlanex.android.examchannel.HomeModelData;
import com.lorlanex.android.examchannel.model.ExamChannelItem;
import com.lorlanex.android.examchannel.model.ChannelMode;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.tiku.data.ITikuApi;
import com.lorlanex.android.tiku.data.JApi;
import com.yy.android.educommon.log.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoodsRecommendDialog extends ExamChannelBaseModel {

    static final String LOG_TAG = "HomeTabModelImplV2";
    /**
     * The model data is stored under this prefix plus the channel id, for example
     * key_home_course_5 for channel 5, while the live list has its own key so it can be rewritten
     * alone.
     */
    static final String CACHE_KEY_PREFIX = "key_home_course_";
    static final String LIVE_CACHE_KEY_PREFIX = "key_home_course_live_";

    /**
     * Package-private because StrategyLoader reads it through its outer reference for the
     * recommend, banner and icon requests.
     */
    JApi jApi;
    private ITikuApi tikuApi;
    private List<CategoryAndIconListRes.DataBean.CateListBean> cateList;
    private final String courseKey;
    private final int channelId;

    public GoodsRecommendDialog(JApi jApi, IServerApi eduServerApi, SimpleDiskLruCache cache, EduServerApi api,
                                ITikuApi tikuApi, int channelId, String courseKey) {
        super(eduServerApi, cache, api);
        this.channelId = channelId;
        this.jApi = jApi;
        this.tikuApi = tikuApi;
        this.courseKey = courseKey;
    }

    /**
     * Copies source into target only when source has entries; source must not be null.
     */
    private static void addAllIfNotEmpty(List<Long> target, @NonNull List<Long> source) {
        if (!source.isEmpty()) {
            target.addAll(source);
        }
    }

    /**
     * Serialises the live list for the live cache key; a null response is stored as an empty
     * string.
     */
    String liveListToJson(HomeLiveListRes res) {
        if (res == null) {
            return "";
        }
        return new Gson().toJson(res);
    }

    /**
     * Each response read here may be null or unsuccessful, and then its section is left out; the
     * sale section is the exception and is added on every call. With saveData true a fresh
     * HomeModelData is attached, and each section that gets added also stores its response there.
     * With saveData false getData stays unset, as on the cache path. Items are added in this
     * order: banner (key 1), category (3), live (4), sale (5), recommend (10), intention (7).
     */
    @NotNull
    HomeModel buildModel(NewBannerRes bannerRes,
                         CategoryAndIconListRes cateRes,
                         ISaleBean saleBean,
                         HomeAdRes adRes,
                         HomeLiveListRes newLiveListRes,
                         GoodsGroupRes trialGoodsGroupRes,
                         GoodsGroupIdListRes intentionGoodsRes,
                         LongArrayRes courseGoodsIdRes,
                         ChannelMode channelMode,
                         RecommendListRes recommendListRes,
                         boolean saveData) {
        HomeModel homeModel = new HomeModel();
        if (saveData) {
            HomeModelData homeModelData = new HomeModelData();
            homeModel.setData(homeModelData);
        }

        if (bannerRes != null && bannerRes.isSuccessful()) {
            List<NewBanner> data = bannerRes.data;
            if (data != null && data.size() > 0) {
                if (saveData) {
                    // The copy is taken before the padding below, so the cached list holds each
                    // banner once and a later reload from cache pads it only once.
                    NewBannerRes realData = new NewBannerRes();
                    realData.mStatus = bannerRes.mStatus;
                    List<NewBanner> realDatals = new ArrayList<>(bannerRes.data.size());
                    realDatals.addAll(bannerRes.data);
                    realData.data = realDatals;
                    homeModel.getData().setBanner(realData);
                }

                List<Object> objectList = new ArrayList<>(1);
                int count = bannerRes.data.size();
                // Example: [A, B, C] becomes [C, A, B, C, A], with count still 3 from before the
                // change, and a single banner is left alone. The padding changes bannerRes.data
                // itself.
                if (count > 1) {
                    // pad both ends so the banner can loop
                    NewBanner first = bannerRes.data.get(0);
                    NewBanner last = bannerRes.data.get(count - 1);
                    bannerRes.data.add(first);
                    bannerRes.data.add(0, last);
                }
                objectList.add(bannerRes.data);
                homeModel.addItem(new Pair<>(1, objectList));
            }
        }
        // The section is added when either the icon list or the category list has entries, even if
        // the other is null.
        if (cateRes != null && cateRes.isSuccessful()
                && cateRes.getData() != null
                && (cateRes.getData().getIconList() != null && cateRes.getData().getIconList().size() > 0
                || cateRes.getData().getCateList() != null && cateRes.getData().getCateList().size() > 0)) {
            List<Object> objectList = new ArrayList<>(1);
            List<ExamChannelItem> cateItemList = new ArrayList<>();
            List<CategoryAndIconListRes.DataBean.CateListBean> cateListBeans = cateRes.getData().getCateList();
            // Category entries are built with kind 1 and put before icon entries built with kind
            // 2, all in one list; an isAll of 1 becomes true.
            if (cateListBeans != null && cateListBeans.size() > 0) {
                for (CategoryAndIconListRes.DataBean.CateListBean cateListBean : cateListBeans) {
                    ExamChannelItem channelItem = new ExamChannelItem(1, cateListBean.getSecondCategory(), cateListBean.getIsAll() == 1, cateListBean.getTitle(), cateListBean.getBigImage(), cateListBean.getTag());
                    cateItemList.add(channelItem);
                }
            }

            List<CategoryAndIconListRes.DataBean.IconListBean> iconListBeans = cateRes.getData().getIconList();
            if (iconListBeans != null && iconListBeans.size() > 0) {
                for (CategoryAndIconListRes.DataBean.IconListBean iconListBean : iconListBeans) {
                    ExamChannelItem channelItem = new ExamChannelItem(2, iconListBean.getUrl(), iconListBean.getTitle(), iconListBean.getPic(), iconListBean.getTag());
                    cateItemList.add(channelItem);
                }
            }

            objectList.add(cateItemList);

            homeModel.addItem(new Pair<>(3, objectList));
            // The whole response is stored, both lists included, so a cache reload rebuilds the
            // same grid.
            if (saveData) {
                homeModel.getData().setCategory(cateRes);
            }
        }
        // Added only when the reply is successful and its list has entries; the list itself
        // becomes the one element of the item.
        if (newLiveListRes != null && newLiveListRes.isSuccessful()) {
            List<GoodsLiveDetailBean> goodsLiveListBeens = newLiveListRes.data;
            if (goodsLiveListBeens != null && goodsLiveListBeens.size() > 0) {
                List<Object> objectList = new ArrayList<>(1);
                objectList.add(newLiveListRes.data);
                homeModel.addItem(new Pair<>(4, objectList));
                if (saveData) {
                    homeModel.getData().setLive(newLiveListRes);
                }
            }
        }

        // Always added, with a new EmptySaleBean as its only element.
        List<Object> objectList;
        objectList = new ArrayList<>();
        objectList.add(new EmptySaleBean());
        homeModel.addItem(new Pair<>(5, objectList));

        // 课智能推荐列表
        objectList = new ArrayList<>(1);
        List<Long> recommendGoodsIdList = new ArrayList<>();
        List<Long> recommendGoodsIdTempList = new ArrayList<>();
        List<Long> mockTestIdList = new ArrayList<>();
        // Goods ids keep the order of the response. A null or empty data list adds no recommend
        // item and stores nothing in the cache data.
        if (recommendListRes != null && recommendListRes.getData() != null) {
            if (recommendListRes.getData().size() > 0) {
                for (RecommendListRes.DataBean dataBean : recommendListRes.getData()) {
                    recommendGoodsIdTempList.add(dataBean.getId());
                }
                if (saveData) {
                    homeModel.getData().setRecommend(recommendListRes);
                }
            }
        }
        addAllIfNotEmpty(recommendGoodsIdList, recommendGoodsIdTempList);
        if (!recommendGoodsIdList.isEmpty()) {
            objectList.add(recommendGoodsIdList);
            homeModel.addItem(new Pair<>(10, recommendGoodsIdList));
        }

        // The id list is added directly as the item value, not wrapped in an object list as the
        // earlier sections are.
        if (intentionGoodsRes != null && intentionGoodsRes.isSuccessful()) {
            if (intentionGoodsRes.getData() != null && intentionGoodsRes.getData().size() > 0) {
                homeModel.addItem(new Pair<>(7, intentionGoodsRes.getData()));
                if (saveData) {
                    homeModel.getData().setGoodsGroupIds(intentionGoodsRes);
                }
            }
        }

        return homeModel;
    }


    /**
     * A null model data gives an empty string.
     */
    String homeModelToJson(HomeModelData data) {
        if (data == null) {
            return "";
        }
        return new Gson().toJson(data);
    }


    /**
     * A failed strategy request still yields an empty StrategyRes, so StrategyLoader runs and uses
     * whatever strategies ExamChannelModel already holds. Given the StrategyLoader constructor
     * order, homeBigExamSwitch is stored as its channelId, and learningPlanCate and
     * learningPlanCateName as its sourceId and sourceName.
     */
    @Override
    public Observable<HomeModel> loadHomeModel(final String courseKey, final int homeBigExamSwitch,
                                               final boolean networkOnly, final int learningPlanCate,
                                               final String learningPlanCateName) {
        return getEduServerApi().getStrategyListV2(courseKey, homeBigExamSwitch).onErrorResumeNext(new Function<Throwable, Observable<? extends StrategyRes>>() {
            @Override
            public Observable<? extends StrategyRes> apply(Throwable throwable) throws Exception {
                Logger.e(this, "get recommend goods error!", throwable);
                return Observable.just(new StrategyRes());
            }
        }).flatMap(new StrategyLoader(this, homeBigExamSwitch, courseKey, learningPlanCate, learningPlanCateName, networkOnly));
    }

    /**
     * Works on the cache only, keyed by the channelId argument. The first entry whose id matches
     * gets the new isSubscribe, the whole list is written back and the method returns. With no
     * cache entry, an empty list or no matching id, nothing is written.
     */
    @Override
    public void updateLiveSubscribeStatus(long liveId, int isSubscribe, int channelId) {
        if (getCache().contains(LIVE_CACHE_KEY_PREFIX + channelId)) {
            HomeLiveListRes res = new Gson().fromJson(getCache().getAsString(LIVE_CACHE_KEY_PREFIX + channelId), HomeLiveListRes.class);
            List<GoodsLiveDetailBean> data = res != null ? res.data : null;
            if (data != null && data.size() > 0) {
                for (GoodsLiveDetailBean bean : res.data) {
                    if (bean.id == liveId) {
                        bean.isSubscribe = isSubscribe;
                        getCache().put(LIVE_CACHE_KEY_PREFIX + channelId, liveListToJson(res));
                        return;
                    }
                }
            }
        }
    }
}
