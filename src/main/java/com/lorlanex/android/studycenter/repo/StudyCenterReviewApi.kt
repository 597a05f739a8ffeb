/*
 * Declares Retrofit GET calls, each sent with the user's passport and answered as an Observable of
 * SCBaseResponseRes. The status and detail calls come in homework and paper pairs that share their
 * query names.
 */
package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.response.PaperReportReadOverStatusData
import com.velrono.data.server.entity.PaperSubjectiveQuestionReviewResultData
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The review of subjective answers: whether the AI has marked them, and what it found. */
interface StudyCenterReviewApi {

    /**
     * Asks the marking status of one question's answer in a homework. When answerId is null,
     * Retrofit leaves that query out of the request.
     */
    @GET("/al/review/homeworkAiReviewStatus")
    fun getHomeworkAiReviewStatus(
        @Query("passport") passport: String?,
        @Query("paperId") paperId: Long,
        @Query("homeworkId") homeworkId: Long,
        @Query("questionId") questionId: Long,
        @Query("answerId") answerId: String?
    ): Observable<SCBaseResponseRes<PaperReportReadOverStatusData>>

    /**
     * The paper counterpart of the homework status call, with the same five queries and the same
     * result type.
     */
    @GET("/al/review/paperAiReviewStatus")
    fun getPaperAiReviewStatus(
        @Query("passport") passport: String?,
        @Query("paperId") paperId: Long,
        @Query("homeworkId") homeworkId: Long,
        @Query("questionId") questionId: Long,
        @Query("answerId") answerId: String?
    ): Observable<SCBaseResponseRes<PaperReportReadOverStatusData>>

    /**
     * Returns a list of review results for the homework. lastReadOverAnswerId is required text,
     * unlike the nullable answerId of the status calls.
     */
    @GET("/al/review/homeworkSubjectiveReviewDetail")
    fun getHomeworkSubjectiveQuestionReviewDetail(
        @Query("passport") passport: String?,
        @Query("paperId") paperId: Long,
        @Query("homeworkId") homeworkId: Long,
        @Query("lastReadOverAnswerId") lastReadOverAnswerId: String
    ): Observable<SCBaseResponseRes<List<PaperSubjectiveQuestionReviewResultData>>>

    /**
     * Sends a numeric answerId beside lastReadOverAnswerId, which the homework detail call does
     * not have.
     */
    @GET("/al/review/paperSubjectiveReviewDetail")
    fun getPaperSubjectiveQuestionReviewDetail(
        @Query("passport") passport: String?,
        @Query("paperId") paperId: Long,
        @Query("homeworkId") homeworkId: Long,
        @Query("lastReadOverAnswerId") lastReadOverAnswerId: String,
        @Query("answerId") answerId: Long
    ): Observable<SCBaseResponseRes<List<PaperSubjectiveQuestionReviewResultData>>>
}
