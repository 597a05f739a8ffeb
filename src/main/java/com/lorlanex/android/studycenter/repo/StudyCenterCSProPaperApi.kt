package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.model.CSProPaperSubmitCompareInfoData
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The paper calls of the study centre that the user's passport authorizes. */
interface StudyCenterCSProPaperApi {

    /** The user's answers of the questions of one answer record, with their analysis. */
    @GET("/al/paper/questionAnswerDetailList")
    fun getPaperQuestionAnswerDetailList(
        @Query("passport") passport: String?,
        @Query("userAnswerId") userAnswerId: String?,
        @Query("productId") productId: Long?,
        @Query("answerType") answerType: Int?,
        @Query("questionIds") questionIds: String,
        @Query("withAnalysis") withAnalysis: Int
    ): Observable<PaperQuestionAnswerDetailListRes>

    /** How the answer record's score compares with the other users' scores on the paper. */
    @GET("/al/paper/submitCompareInfo")
    fun getPaperSubmitCompareInfo(
        @Query("passport") passport: String?,
        @Query("paperId") paperId: String,
        @Query("userAnswerId") userAnswerId: String?,
        @Query("totalScore") totalScore: Double?,
        @Query("userScore") userScore: Double?
    ): Call<SCBaseResponseRes<CSProPaperSubmitCompareInfoData>>
}
