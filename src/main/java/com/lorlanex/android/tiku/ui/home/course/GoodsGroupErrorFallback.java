/*
 * Catches any error from the whole trial goods group chain, including the second request made by
 * GoodsGroupFallbackMapper and the category-name step. It reports and logs the error, then emits
 * one empty GoodsGroupRes so the zip in StrategyLoader still gets its item.
 */
package com.lorlanex.android.tiku.ui.home.course;

import com.velrono.data.server.response.GoodsGroupRes;
import com.yy.android.educommon.log.Logger;

import crash.CrashReporter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class GoodsGroupErrorFallback implements Function<Throwable, Observable<? extends GoodsGroupRes>> {
    final StrategyLoader loader;

    GoodsGroupErrorFallback(StrategyLoader loader) {
        this.loader = loader;
    }

    @Override
    public Observable<? extends GoodsGroupRes> apply(Throwable throwable) {
        CrashReporter.postException(new Exception("get trialGoodsGroupResObservable goods error!",
                throwable));
        Logger.e(this, "get trialGoodsGroupResObservable goods error!", throwable);
        return Observable.just(new GoodsGroupRes());
    }
}
