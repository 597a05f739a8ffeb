/*
 * Generic form of the homework answer report getter. It takes the same nullable trace id and
 * HomeworkRequestParams as IHomeWorkAnswerDetailGetter, but each implementation picks the type T
 * its Observable emits.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter;

import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * desc   : 根据作业id获取作业报告 接口
 */

public interface IStudyCenterHomeWorkAnswerDetailGetter<T> {
    @NotNull
    public Observable<T> getHomeworkAnswerDetailObservable(@Nullable String traceId, @NotNull HomeworkGetContract.HomeworkRequestParams params);
}
