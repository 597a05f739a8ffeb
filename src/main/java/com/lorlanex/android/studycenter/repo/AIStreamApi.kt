package com.lorlanex.android.studycenter.repo

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Streaming

/** The AI marking of an answer, sent back as server-sent events while it is written. */
interface AIStreamApi {

    @Streaming
    @FormUrlEncoded
    @POST("/al/aiCorrecting/stream")
    fun stream(
        @Field("passport") passport: String?,
        @Field("orderId") orderId: Long,
        @Field("categoryId") categoryId: Long,
        @Field("questionId") questionId: Long,
        @Field("answer") answer: String
    ): Call<ResponseBody>
}
