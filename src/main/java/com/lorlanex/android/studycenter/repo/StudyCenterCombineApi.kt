package com.lorlanex.android.studycenter.repo

import com.velrono.data.server.response.NewlyUserAnswerDetailRes
import io.reactivex.Observable
import model.TaskState
import retrofit2.http.GET
import retrofit2.http.Query

/** The calls of combined courses: the answers given inside their lessons. */
interface StudyCenterCombineApi {

    /** The answer details of the answers in [answerIds] (comma separated) of the object type. */
    @GET("/al/combine/userAnswerDetail")
    fun getUserAnswerDetail(
        @Query("authorization") authorization: String?,
        @Query("answerIds") answerIds: String,
        @Query("objType") objType: Int,
        @Query("productId") productId: Long?
    ): Observable<NewlyUserAnswerDetailRes>

    /** Where the questions of a lesson's pre-class homework stand in the lesson's video. */
    @GET("/al/combine/preClassQuestionVideoPositions")
    fun getPreClassQuestionVideoPositions(
        @Query("authorization") authorization: String?,
        @Query("lessonId") lessonId: Long,
        @Query("classId") classId: Long,
        @Query("homeworkId") homeworkId: Long
    ): Observable<TaskState>
}
