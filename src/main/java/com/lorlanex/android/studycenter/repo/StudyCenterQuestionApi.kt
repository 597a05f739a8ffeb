package com.lorlanex.android.studycenter.repo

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
}
