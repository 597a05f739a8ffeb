/*
 * Passes a trial goods group response through when its data list has entries. Otherwise it
 * replaces the response with a second request, getTrialGoodsGroupListV2, built from the loader's
 * courseKey and channelId.
 */
package com.lorlanex.android.tiku.ui.home.course;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.response.GoodsGroupRes;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

class GoodsGroupFallbackMapper implements Function<GoodsGroupRes, Observable<GoodsGroupRes>> {
    final StrategyLoader loader;

    GoodsGroupFallbackMapper(StrategyLoader loader) {
        this.loader = loader;
    }

    @Override
    public Observable<GoodsGroupRes> apply(GoodsGroupRes goodsGroupRes) throws Exception {
        List<GoodsGroupListBean> goodsGroupList = goodsGroupRes.data;
        if (goodsGroupList != null && !goodsGroupList.isEmpty()) {
            return Observable.just(goodsGroupRes);
        }
        // The paging arguments 0 and 3 are fixed here, and the reply of this request is not
        // checked again, so an empty reply goes on as it is.
        return loader.outer.getEduServerApi()
            .getTrialGoodsGroupListV2(loader.courseKey, loader.channelId, 0, 3);
    }
}
