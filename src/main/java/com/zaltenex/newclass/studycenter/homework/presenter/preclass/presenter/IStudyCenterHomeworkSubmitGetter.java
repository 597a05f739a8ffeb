/*
 * Declares study-center homework submission. From a nullable trace id and StudyCenterSubmitParams,
 * it returns an RxJava Observable of SubmitAnswerRes, a different response type from the cspro
 * submit getter's.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter;

import com.velrono.data.server.response.SubmitAnswerRes;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * desc   : 作业提交 接口
 */
public interface IStudyCenterHomeworkSubmitGetter {
    @NotNull
    public Observable<SubmitAnswerRes> getSubmitObservable(@Nullable String traceId, @NotNull IStudyCenterHomeworkSubmitContract.StudyCenterSubmitParams params);
}
