/*
 * Declares homework submission as a getter. From a nullable trace id and
 * CSProHomeworkSubmitContract.SubmitParams, an implementation returns an RxJava Observable of
 * CSProSubmitAnswerRes.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit;

import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * desc   : 作业提交 接口
 */
public interface IHomeworkSubmitGetter {
    @NotNull
    public Observable<CSProSubmitAnswerRes> getSubmitObservable(@Nullable String traceId, @NotNull CSProHomeworkSubmitContract.SubmitParams params);
}
