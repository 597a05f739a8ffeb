/*
 * Declares where a homework's question id list comes from. From a nullable trace id and non-null
 * HomeworkRequestParams, an implementation returns an RxJava Observable of LongArrayRes; it takes
 * the same parameter type as IHomeworkGetter.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter;

import com.velrono.data.server.mall.response.LongArrayRes;
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * desc   : 获取题目question id list 接口
 */
public interface IQuestionIdListGetter {
    @NotNull
    public Observable<LongArrayRes> getQuestionIdObservable(@Nullable String traceId, @NotNull HomeworkGetContract.HomeworkRequestParams params);
}
