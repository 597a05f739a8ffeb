package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.velrono.data.server.mall.response.LongArrayRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The question calls of the study centre.
 */
interface StudyCenterQuestionApi {

    /** The question ids of one consolidation review. */
    @GET("/al/consolidate/questionIds")
    fun getConsolidateQuestionIds(
        @Query("passport") passport: String?,
        @Query("reviewId") reviewId: Long
    ): Observable<LongArrayRes>

    /** The user's answers and the analysis of the answer record [idStr]. */
    @GET("/al/question/result")
    fun getQuestionResult(
        @Query("authorization") authorization: String?,
        @Query("idStr") idStr: String,
        @Query("userAnswerId") userAnswerId: Long?
    ): Observable<PaperQuestionAnswerDetailListRes>
}
