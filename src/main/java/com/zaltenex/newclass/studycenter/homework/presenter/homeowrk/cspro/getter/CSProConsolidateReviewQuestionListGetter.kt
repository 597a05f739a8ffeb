/*
 * Supplies the answer-sheet question ids for one consolidation review, chosen by the reviewId
 * given at construction, by asking the question repository of StudyCenterRepo.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter

import com.velrono.data.server.mall.response.LongArrayRes
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import io.reactivex.Observable

/**
 * 固化专项答题卡获取器
 */
class CSProConsolidateReviewQuestionListGetter(val reviewId: Long) : IQuestionIdListGetter {

    /**
     * requestParams is ignored; only apiTag and the constructor's reviewId reach the repository
     * call.
     */
    override fun getQuestionIdObservable(
        apiTag: String?,
        requestParams: HomeworkGetContract.HomeworkRequestParams
    ): Observable<LongArrayRes> {
        return StudyCenterRepo.getInstance().questionRepo
            .getConsolidateQuestionIds(apiTag, reviewId)
    }
}
