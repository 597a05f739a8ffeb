package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.data.audio.AudioLastLogRes
import com.velrono.data.server.response.BooleanRes
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The calls of audio lessons: the user's last listening record, the listener count, the right to
 * comment and a lesson's draft (its text).
 */
interface StudyCenterAudioApi {

    /** The user's last listening record of the lesson's resource. */
    @GET("/uc/v2/study/audioLog/getLastLog")
    fun getLastUserAudioLogByLessonId(
        @Query("zaltenex_token") token: String?,
        @Query("goodsId") goodsId: Int,
        @Query("productId") productId: Long,
        @Query("lessonId") lessonId: Long,
        @Query("resourceId") resourceId: Long
    ): Observable<AudioLastLogRes>

    /** How many users have listened to the lesson. */
    @GET("/uc/v2/study/audioLog/studyUserCount")
    fun getStudyUserCount(
        @Query("zaltenex_token") token: String?,
        @Query("productId") productId: Long,
        @Query("lessonId") lessonId: Long
    ): Observable<SCBaseResponseRes<Int>>

    /** Whether the user may comment on the audio product. */
    @GET("/uc/v2/study/audio/canComment")
    fun canComment(
        @Query("zaltenex_token") token: String?,
        @Query("productId") productId: Long
    ): Observable<BooleanRes>

    /** The draft (text) of the lesson's audio resource. */
    @GET("/uc/v2/study/audio/draft")
    fun getLessonDraft(
        @Query("zaltenex_token") token: String?,
        @Query("lessonId") lessonId: Long,
        @Query("resourceId") resourceId: Long
    ): Observable<SCBaseResponseRes<String>>
}
