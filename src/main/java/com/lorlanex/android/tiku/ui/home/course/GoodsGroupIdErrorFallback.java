/*
 * Error handler for the chosen goods group request. It reports the failure to CrashReporter, logs
 * it and emits one empty GoodsGroupIdListRes, so zip still completes. buildModel adds no intention
 * section unless that object is successful with non-empty data.
 */
package com.lorlanex.android.tiku.ui.home.course;

import com.velrono.data.server.mall.response.GoodsGroupIdListRes;
import com.yy.android.educommon.log.Logger;

import crash.CrashReporter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class GoodsGroupIdErrorFallback implements Function<Throwable, Observable<? extends GoodsGroupIdListRes>> {
    final StrategyLoader loader;

    GoodsGroupIdErrorFallback(StrategyLoader loader) {
        this.loader = loader;
    }

    @Override
    public Observable<? extends GoodsGroupIdListRes> apply(Throwable throwable) throws Exception {
        CrashReporter.postException(new Exception("get intention goods error!",
                throwable));
        Logger.e(this, "get intention goods error!", throwable);
        return Observable.just(new GoodsGroupIdListRes());
    }
}
