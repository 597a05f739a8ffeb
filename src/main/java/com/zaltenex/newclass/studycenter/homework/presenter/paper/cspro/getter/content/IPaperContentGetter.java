/*
 * Declares where a paper's content comes from. It takes the same PaperRequestParams as
 * IPaperAnswerDetailGetter plus a nullable trace id, and returns an RxJava Observable of
 * PaperContentRes.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content;

import com.velrono.data.server.response.PaperContentRes;
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPaperContentGetter {
    @NotNull
    Observable<PaperContentRes> getPaperContentObservable(@Nullable String traceId, @NotNull CSProPaperGetContract.PaperRequestParams params);
}
