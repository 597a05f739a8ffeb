package com.lorlanex.android.studycenter.repo

import com.velrono.data.server.response.BooleanRes
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The calls of lesson notes taken on the video pages. */
interface StudyCenterNoteApi {

    /** Adds a note at videoPosition (ms) of the lesson's video resource. */
    @FormUrlEncoded
    @POST("/uc/study/courseNote/add")
    fun addCourseNote(
        @Field("zaltenex_token") token: String?,
        @Field("goodsGroupId") goodsGroupId: Int,
        @Field("lessonId") lessonId: Long,
        @Field("resourceId") resourceId: Long,
        @Field("videoPosition") videoPosition: Long,
        @Field("categoryId") categoryId: Int,
        @Field("goodsId") goodsId: Int,
        @Field("productId") productId: Long,
        @Field("source") source: String?,
        @Field("content") content: String?,
        @Field("tag") tag: String?,
        @Field("noteId") noteId: String?
    ): Observable<BooleanRes>
}
