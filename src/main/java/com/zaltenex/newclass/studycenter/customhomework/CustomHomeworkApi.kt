package com.zaltenex.newclass.studycenter.customhomework

import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerDetail
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The study centre's calls about custom homework. */
interface CustomHomeworkApi {

    /** The user's answer to the custom homework of the product, with its marking. */
    @GET("/al/customHomework/userAnswerDetail")
    fun getUserAnswerDetail(
        @Query("uid") userId: Long,
        @Query("productId") productId: Long,
        @Query("goodsId") goodsId: Long,
        @Query("categoryId") categoryId: Long,
        @Query("homeworkId") homeworkId: Long,
        @Query("objId") objId: Long
    ): Observable<SCBaseResponseRes<CustomHomeworkAnswerDetail>>
}
