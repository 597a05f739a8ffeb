package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.velrono.data.server.mall.response.LongArrayRes
import io.reactivex.Observable

/**
 * Study-centre questions, read from the server.
 */
class QuestionRepo(private val api: StudyCenterQuestionApi) {

    /**
     * The question ids of the consolidation review reviewId, for the user whose passport is given.
     */
    fun getConsolidateQuestionIds(passport: String?, reviewId: Long): Observable<LongArrayRes> {
        return api.getConsolidateQuestionIds(passport, reviewId)
    }

    /** The user's answers and the analysis of the answer record [idStr] ([userAnswerId] when known). */
    fun getQuestionResult(authorization: String?, idStr: String, userAnswerId: Long?): Observable<PaperQuestionAnswerDetailListRes> {
        return api.getQuestionResult(authorization, idStr, userAnswerId)
    }
}
