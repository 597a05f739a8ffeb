package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.data.csprov7.UserErrorAndCorrectQuestionCount
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The CSPro calls about the user's wrong questions: their counts and the questions to practise. */
interface StudyCenterCSProQuestionApi {

    /** The wrong questions of the category, counted by state (waiting, still wrong, corrected). */
    @GET("/al/question/userErrorAndCorrectCount")
    fun getUserErrorAndCorrectQuestionCount(
        @Query("uid") userId: Long,
        @Query("goodsId") goodsId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("secondCategoryId") secondCategoryId: Int,
        @Query("cycleType") cycleType: Int,
        @Query("sourceType") sourceType: Int
    ): Observable<SCBaseResponseRes<UserErrorAndCorrectQuestionCount>>

    /** The ids of the wrong questions in one state (0 waiting, 1 still wrong, 2 corrected). */
    @GET("/al/question/userErrorAndCorrectQuestionIds")
    fun getUserErrorAndCorrectQuestionIds(
        @Query("uid") userId: Long,
        @Query("goodsId") goodsId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("secondCategoryId") secondCategoryId: Int,
        @Query("cycleType") cycleType: Int,
        @Query("sourceType") sourceType: Int,
        @Query("type") type: Int
    ): Observable<SCBaseResponseRes<List<Long>>>

    /** Up to num question ids recommended for practising the user's wrong questions of the category. */
    @GET("/al/question/recommendQuestionIds")
    fun getRecommendQuestionIds(
        @Query("uid") userId: Long,
        @Query("categoryId") categoryId: Int,
        @Query("num") num: Int
    ): Observable<SCBaseResponseRes<List<Long>>>
}
