package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.data.csprov7.chapterconsolidate.ChapterConsolidatePaperInfoRes
import com.lorlanex.android.studycenter.model.CSProPaperSubmitCompareInfoData
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The paper calls of the study centre: the answer detail of a paper and how a submission compares
 * with the others.
 */
interface StudyCenterPaperApi {

    /** The questions of a paper with the user's answers; without [userAnswerId] every analysis. */
    @GET("/al/paper/questionAnswerDetailList")
    fun getPaperQuestionAnswerDetailList(
        @Query("passport") passport: String?,
        @Query("userAnswerId") userAnswerId: String?,
        @Query("productId") productId: Long,
        @Query("answerType") answerType: Int?,
        @Query("questionIds") questionIds: String,
        @Query("withAnalysis") withAnalysis: Int
    ): Observable<PaperQuestionAnswerDetailListRes>

    /** The same, as the CSPro paper getter asks it. */
    @GET("/al/paper/questionAnswerDetailList")
    fun queryPaperAnswerDetail(
        @Query("passport") passport: String?,
        @Query("userAnswerId") userAnswerId: String?,
        @Query("productId") productId: Long,
        @Query("answerType") answerType: Int?,
        @Query("questionIds") questionIds: String,
        @Query("withAnalysis") withAnalysis: Int
    ): Observable<PaperQuestionAnswerDetailListRes>

    /** The same for a chapter review paper. */
    @GET("/al/paper/reviewQuestionAnswerDetailList")
    fun queryReviewPaperAnswerDetail(
        @Query("passport") passport: String?,
        @Query("userAnswerId") userAnswerId: String?,
        @Query("productId") productId: Long,
        @Query("answerType") answerType: Int?,
        @Query("questionIds") questionIds: String,
        @Query("withAnalysis") withAnalysis: Int
    ): Observable<PaperQuestionAnswerDetailListRes>

    /** How the submission's score compares with the other users' scores on the paper. */
    @GET("/al/paper/submitCompareInfo")
    fun getPaperSubmitCompareInfo(
        @Query("uid") userId: Long?,
        @Query("paperId") paperId: String,
        @Query("userAnswerId") userAnswerId: String?,
        @Query("totalScore") totalScore: Double?,
        @Query("userScore") userScore: Double?
    ): Call<SCBaseResponseRes<CSProPaperSubmitCompareInfoData>>

    /** The same, as the CSPro paper getter asks it: with the user's passport where the others send the answer id. */
    @GET("/al/paper/submitCompareInfo")
    fun submitPaperCompare(
        @Query("uid") userId: Long?,
        @Query("paperId") paperId: String,
        @Query("passport") passport: String?,
        @Query("totalScore") totalScore: Double?,
        @Query("userScore") userScore: Double?
    ): Call<SCBaseResponseRes<CSProPaperSubmitCompareInfoData>>

    /** The chapter-consolidation part of a paper. */
    @GET("/al/paper/chapterConsolidateInfo")
    fun getChapterConsolidatePaper(
        @Query("passport") passport: String?,
        @Query("paperId") paperId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("productId") productId: Long
    ): Call<ChapterConsolidatePaperInfoRes>
}
