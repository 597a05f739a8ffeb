/*
 * ExerciseRecordDataSourceFactory fills banner, live and goodsIds from a network load and leaves
 * each null when its response was unsuccessful. It writes the holder through Gson under the
 * channel's cache key and rebuilds the page from it on cached loads.
 */
package com.lorlanex.android.examchannel;

import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.mall.response.GoodsGroupIdListRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;

/** The responses an exam channel page was built from, kept in the cache as JSON. */
public class HomeModelData {

    private NewBannerRes banner;
    private CategoryAndIconListRes category;
    private ISaleBean sale;
    /**
     * updateLiveSubscribeStatus edits this list in place and re-serializes the whole holder, which
     * is how a booking mark persists in the cache.
     */
    private HomeLiveListRes live;
    private GoodsGroupRes goods;
    private GoodsGroupIdListRes goodsIds;
    private RecommendListRes recommend;

    /** True when any response is kept, i.e. there is something to cache. */
    public boolean hasData() {
        // The factory writes the cache only when this is true, so a load whose three responses all
        // failed keeps the earlier cached page.
        return banner != null || category != null || sale != null || live != null || goods != null
                || goodsIds != null || recommend != null;
    }

    public NewBannerRes getBanner() {
        return banner;
    }

    public void setBanner(NewBannerRes banner) {
        this.banner = banner;
    }

    public CategoryAndIconListRes getCategory() {
        return category;
    }

    public void setCategory(CategoryAndIconListRes category) {
        this.category = category;
    }

    public ISaleBean getSale() {
        return sale;
    }

    public HomeLiveListRes getLive() {
        return live;
    }

    public void setLive(HomeLiveListRes live) {
        this.live = live;
    }

    public GoodsGroupRes getGoods() {
        return goods;
    }

    public GoodsGroupIdListRes getGoodsIds() {
        return goodsIds;
    }

    /**
     * Gson keys JSON by field name, so this value is stored as goodsIds whatever the setter is
     * called.
     */
    public void setGoodsGroupIds(GoodsGroupIdListRes goodsIds) {
        this.goodsIds = goodsIds;
    }

    public RecommendListRes getRecommend() {
        return recommend;
    }

    public void setRecommend(RecommendListRes recommend) {
        this.recommend = recommend;
    }
}
