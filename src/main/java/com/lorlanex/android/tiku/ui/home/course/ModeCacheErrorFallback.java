package com.lorlanex.android.tiku.ui.home.course;

import com.lorlanex.android.examchannel.HomeModel;
import com.yy.android.educommon.log.Logger;

import crash.CrashReporter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Called when reading the cached model throws. The failure is reported and logged, and the stream
 * goes on with Observable.empty() as shown.
 */
class ModeCacheErrorFallback implements Function<Throwable, Observable<? extends HomeModel>> {
    final StrategyLoader loader;

    ModeCacheErrorFallback(StrategyLoader loader) {
        this.loader = loader;
    }

    @Override
    public Observable<? extends HomeModel> apply(Throwable throwable) {
        CrashReporter.postException(new Exception("get mode from cache error!",
                throwable));
        Logger.e(this, "get mode from cache error!", throwable);
        return Observable.empty();
    }
}
