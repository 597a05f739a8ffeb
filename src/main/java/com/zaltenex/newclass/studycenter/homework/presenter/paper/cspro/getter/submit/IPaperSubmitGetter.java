/*
 * Declares paper submission as a getter. Given a nullable trace id and SubmitPaperParams, it
 * returns an Observable of PaperQuestionAnswerDetailListRes, the same type
 * IPaperAnswerDetailGetter emits, so a submission's result has the same shape as fetched answer
 * details.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.submit;

import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.submit.CSProSubmitPaperContract;
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPaperSubmitGetter {
    @NotNull
    Observable<PaperQuestionAnswerDetailListRes> getSubmitPaperObservable(@Nullable String traceId, @NotNull CSProSubmitPaperContract.SubmitPaperParams params);
}
