/*
 * Converts a banner response from the tiku API into the NewBannerRes shape that buildModel reads.
 * It copies the status and, on success, maps each banner's path to pic and url to url, keeping
 * their order, so three banners give a list of three.
 */
package com.lorlanex.android.tiku.ui.home.course;

import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.response.NewBannerRes;
import com.lorlanex.android.tiku.data.response.TikuBannerRes;
import com.lorlanex.android.tiku.model.BaseBanner;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

class TikuBannerMapper implements Function<TikuBannerRes, Observable<NewBannerRes>> {
    final StrategyLoader loader;

    TikuBannerMapper(StrategyLoader loader) {
        this.loader = loader;
    }

    @Override
    public Observable<NewBannerRes> apply(TikuBannerRes tikuBannerRes) throws Exception {
        NewBannerRes newBannerRes = new NewBannerRes();
        newBannerRes.mStatus = tikuBannerRes.mStatus;
        // On an unsuccessful status, data stays unset and buildModel adds no banner. An exception
        // thrown here, such as from a null data list, goes to BannerErrorFallback further down the
        // chain.
        if (tikuBannerRes.isSuccessful()) {
            List<NewBanner> data = new ArrayList<>(tikuBannerRes.getData().size());
            for (BaseBanner banner : tikuBannerRes.getData()) {
                NewBanner newBanner = new NewBanner();
                newBanner.pic = banner.path;
                newBanner.url = banner.url;
                data.add(newBanner);
            }
            newBannerRes.data = data;
        }
        return Observable.just(newBannerRes);
    }
}
