/*
 * Error handler for the category and icon request. It logs the failure, reports it to
 * CrashReporter and replaces it with one empty CategoryAndIconListRes. buildModel skips that
 * object unless it reports success with a non-empty icon or category list.
 */
package com.lorlanex.android.tiku.ui.home.course;

import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.yy.android.educommon.log.Logger;

import crash.CrashReporter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class CategoryErrorFallback implements Function<Throwable, Observable<CategoryAndIconListRes>> {
    final StrategyLoader loader;

    CategoryErrorFallback(StrategyLoader loader) {
        this.loader = loader;
    }

    @Override
    public Observable<CategoryAndIconListRes> apply(Throwable throwable) {
        Logger.e(this, "get app category error!", throwable);
        CrashReporter.postException(new Exception("get app category error!", throwable));
        return Observable.just(new CategoryAndIconListRes());
    }
}
