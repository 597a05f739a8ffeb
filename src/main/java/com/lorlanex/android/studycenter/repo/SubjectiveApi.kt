package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.response.AiCorrectingResultData
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The AI marking of a subjective answer already submitted. */
interface SubjectiveApi {

    /** The marking of the question's answer in the order (id: the answer record, when known). */
    @GET("/al/aiCorrecting/result")
    fun getAiCorrectingResult(
        @Query("id") id: String?,
        @Query("orderId") orderId: Long,
        @Query("categoryId") categoryId: Long,
        @Query("questionId") questionId: Long
    ): Observable<SCBaseResponseRes<AiCorrectingResultData>>
}
