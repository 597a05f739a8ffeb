package com.lorlanex.android.studycenter.repo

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
}
