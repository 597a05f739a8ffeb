package com.lorlanex.android.tiku.ui.home.course;

import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.lorlanex.android.tiku.data.response.IconListRes;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Wraps an icon list response as a CategoryAndIconListRes that holds only the icon list and the
 * copied status. The category branch of buildModel then finds no category list and fills its grid
 * with icon entries only. It is the flatMap step after getTkIconList in StrategyLoader.
 */
class IconListMapper implements Function<IconListRes, Observable<CategoryAndIconListRes>> {
    final StrategyLoader loader;

    IconListMapper(StrategyLoader loader) {
        this.loader = loader;
    }

    @Override
    public Observable<CategoryAndIconListRes> apply(IconListRes iconListRes) {
        CategoryAndIconListRes categoryAndIconListRes = new CategoryAndIconListRes();
        CategoryAndIconListRes.DataBean dataBean = new CategoryAndIconListRes.DataBean();
        categoryAndIconListRes.mStatus = iconListRes.mStatus;
        dataBean.setIconList(iconListRes.getData());
        categoryAndIconListRes.setData(dataBean);
        return Observable.just(categoryAndIconListRes);
    }
}
