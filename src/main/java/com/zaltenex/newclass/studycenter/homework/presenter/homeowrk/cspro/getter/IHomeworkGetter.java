/*
 * Declares where homework list data comes from. Given a nullable trace id and non-null request
 * parameters, an implementation returns an RxJava Observable of HomeworkListRes, so callers get
 * the result by subscribing rather than as a return value.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter;

import com.velrono.data.server.response.HomeworkListRes;
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * desc   : 获取homework数据 接口
 */
public interface IHomeworkGetter {
    @NotNull
    public Observable<HomeworkListRes> getHomeworkObservable(@Nullable String traceId, @NotNull HomeworkGetContract.HomeworkRequestParams params);
}
