/*
 * Declares where a homework answer report comes from. Given a nullable trace id and the same
 * HomeworkRequestParams that the homework getters use, an implementation returns an RxJava
 * Observable of HomeworkAnswerDetailRes.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report;

import com.velrono.data.server.response.HomeworkAnswerDetailRes;
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * desc   : 根据作业id获取作业报告 接口
 */

public interface IHomeWorkAnswerDetailGetter {
    @NotNull
    public Observable<HomeworkAnswerDetailRes> getHomeworkAnswerDetailObservable(@Nullable String traceId, @NotNull HomeworkGetContract.HomeworkRequestParams params);
}
