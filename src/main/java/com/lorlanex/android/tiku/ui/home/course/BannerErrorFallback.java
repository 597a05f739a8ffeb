/*
 * Turns any failure of the banner request into a report to CrashReporter, an error log and one
 * empty NewBannerRes. That keeps the zip in StrategyLoader supplied with a banner item, and the
 * model is then built without a banner section.
 */
package com.lorlanex.android.tiku.ui.home.course;

import com.velrono.data.server.response.NewBannerRes;
import com.yy.android.educommon.log.Logger;

import crash.CrashReporter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class BannerErrorFallback implements Function<Throwable, Observable<? extends NewBannerRes>> {
    final StrategyLoader loader;

    BannerErrorFallback(StrategyLoader loader) {
        this.loader = loader;
    }

    @Override
    public Observable<? extends NewBannerRes> apply(Throwable throwable) {
        CrashReporter.postException(new Exception("get banner error", throwable));
        Logger.e(this, "get banner error!", throwable);
        return Observable.just(new NewBannerRes());
    }
}
