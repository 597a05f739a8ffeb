package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.response.AiCorrectingConfigData
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The AI marking of subjective answers. */
interface AiCorrectingApi {

    /** Whether AI marking is on for the question type on the page; subjectId and idx are left out when null. */
    @GET("/al/aiCorrecting/config")
    fun getAiCorrectingConfig(
        @Query("subjectId") subjectId: String?,
        @Query("questionType") questionType: Int,
        @Query("pageType") pageType: Int,
        @Query("idx") idx: Long?,
        @Query("scene") scene: String
    ): Observable<SCBaseResponseRes<AiCorrectingConfigData>>
}
