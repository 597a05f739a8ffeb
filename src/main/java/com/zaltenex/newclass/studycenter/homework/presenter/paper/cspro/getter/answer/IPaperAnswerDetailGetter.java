/*
 * Declares where a paper's per-question answer details come from. From a nullable trace id and
 * non-null CSProPaperGetContract.PaperRequestParams, an implementation returns an RxJava
 * Observable of PaperQuestionAnswerDetailListRes.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer;

import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract;
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPaperAnswerDetailGetter {
    @NotNull
    Observable<PaperQuestionAnswerDetailListRes> getPaperAnswerDetailObservable(@Nullable String traceId, @NotNull CSProPaperGetContract.PaperRequestParams params);
}
