/*
 * Holds up to seven server responses that a home tab was built from, and HomeModelSet carries one
 * as its modelCache beside the modules it shows. Any field may be null and its getter then returns
 * null, so readers check each one before use.
 */
package com.lorlanex.android.examchannel;

import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.mall.response.LongArrayRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;

/** The responses a home tab was built from, kept in the cache as JSON. */
public class HomeModelCache {

    /**
     * Renaming a field changes its JSON key under field-based serialization, so JSON cached
     * earlier would no longer fill it.
     */
    private NewBannerRes bannerRes;
    private CategoryAndIconListRes categoryRes;
    private ISaleBean saleBean;
    private HomeLiveListRes liveListRes;
    private GoodsGroupRes goodsGroupRes;
    private LongArrayRes hotGoodsRes;
    private RecommendListRes recommendRes;

    /** True when any response is kept, i.e. there is something to cache. */
    public boolean isValid() {
        // Non-null is enough: a response whose list is empty, or whose request was unsuccessful,
        // still makes this true. Only an all-null holder returns false, as a fresh instance does.
        return bannerRes != null || categoryRes != null || saleBean != null || liveListRes != null
                || goodsGroupRes != null || hotGoodsRes != null || recommendRes != null;
    }

    public NewBannerRes getBannerRes() {
        return bannerRes;
    }

    public void setBannerRes(NewBannerRes bannerRes) {
        this.bannerRes = bannerRes;
    }

    public CategoryAndIconListRes getCategoryRes() {
        return categoryRes;
    }

    public void setCategoryRes(CategoryAndIconListRes categoryRes) {
        this.categoryRes = categoryRes;
    }

    public ISaleBean getSaleBean() {
        return saleBean;
    }

    public HomeLiveListRes getLiveListRes() {
        return liveListRes;
    }

    public void setLiveListRes(HomeLiveListRes liveListRes) {
        this.liveListRes = liveListRes;
    }

    public GoodsGroupRes getGoodsGroupRes() {
        return goodsGroupRes;
    }

    public void setGoodsGroupRes(GoodsGroupRes goodsGroupRes) {
        this.goodsGroupRes = goodsGroupRes;
    }

    public LongArrayRes getHotGoodsRes() {
        return hotGoodsRes;
    }

    public void setHotGoodsRes(LongArrayRes hotGoodsRes) {
        this.hotGoodsRes = hotGoodsRes;
    }

    public RecommendListRes getRecommendRes() {
        return recommendRes;
    }

    public void setRecommendRes(RecommendListRes recommendRes) {
        this.recommendRes = recommendRes;
    }
}
