/*
 * Error handler for the live course list request. It reports and logs the failure and emits one
 * empty HomeLiveListRes. buildModel then adds no live section unless that object is successful
 * with entries, and zip still receives its fourth item.
 */
package com.lorlanex.android.tiku.ui.home.course;

import com.velrono.data.server.response.HomeLiveListRes;
import com.yy.android.educommon.log.Logger;

import crash.CrashReporter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class HomeLiveErrorFallback implements Function<Throwable, Observable<? extends HomeLiveListRes>> {
    final StrategyLoader loader;

    HomeLiveErrorFallback(StrategyLoader loader) {
        this.loader = loader;
    }

    @Override
    public Observable<? extends HomeLiveListRes> apply(Throwable throwable) {
        CrashReporter.postException(new Exception("get home live list error!",
                throwable));
        Logger.e(this, "get home live list error!", throwable);
        return Observable.just(new HomeLiveListRes());
    }
}
