package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.platform.server.BaseRes
import com.lorlanex.android.studycenter.data.csprov7.memorycard.ForgettingConsolidateReviewReportRes
import com.lorlanex.android.studycenter.data.csprov7.memorycard.MemoryCardListRes
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The CSPro calls of memory cards and of the forgetting-curve review. */
interface StudyCenterCSProV7Api {

    /** The cards of the given ids (comma-joined), with the user's latest study of each. */
    @GET("/al/memoryCard/getMemoryCardList")
    fun getMemoryCardList(
        @Query("zaltenex_token") token: String?,
        @Query("memoryCardIds") memoryCardIds: String,
        @Query("isAnalyze") isAnalyze: Int,
        @Query("productId") productId: Long,
        @Query("sourceType") sourceType: Int,
        @Query("sourceId") sourceId: Long
    ): Observable<MemoryCardListRes>

    /** The user's study of one card: forgotten (1), vague (2) or mastered (3). */
    @FormUrlEncoded
    @POST("/al/memoryCard/submitStudy")
    fun submitMemoryCard(
        @Field("zaltenex_token") token: String?,
        @Field("productId") productId: Long,
        @Field("categoryId") categoryId: Long,
        @Field("memoryCardId") memoryCardId: Long,
        @Field("sourceType") sourceType: Int,
        @Field("sourceId") sourceId: Long,
        @Field("useTime") useTime: Long,
        @Field("learnState") learnState: Int,
        @Field("pathId") pathId: Long?
    ): Observable<BaseRes>

    /** Marks the review done (state 1). */
    @FormUrlEncoded
    @POST("/al/forgetReview/updateState")
    fun updateForgettingConsolidateState(
        @Field("zaltenex_token") token: String?,
        @Field("reviewId") reviewId: Long,
        @Field("state") state: Int
    ): Observable<BaseRes>

    /** The report of a finished review. */
    @GET("/al/forgetReview/report")
    fun getReviewReport(
        @Query("zaltenex_token") token: String?,
        @Query("productId") productId: Long,
        @Query("reviewId") reviewId: Long,
        @Query("userAnswerId") userAnswerId: String?
    ): Observable<ForgettingConsolidateReviewReportRes>
}
