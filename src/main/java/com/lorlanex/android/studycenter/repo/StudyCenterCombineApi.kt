package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.data.course.product.LessonHomeworkRes
import com.lorlanex.android.studycenter.model.CSProPaperSubmitCompareInfoData
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.velrono.data.server.response.NewlyUserAnswerDetailRes
import com.velrono.data.server.response.StudyCenterMP3LessonRes
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import retrofit2.Call
import io.reactivex.Observable
import model.TaskState
import retrofit2.http.GET
import retrofit2.http.Query

/** The calls of combined courses: the answers given inside their lessons. */
interface StudyCenterCombineApi {

    /** The lessons of a combined course with the user's study state in each. */
    @GET("/al/combine/lessonList")
    fun getLessonList(
        @Query("zaltenex_token") token: String?,
        @Query("goodsId") goodsId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("productId") productId: Long
    ): Observable<StudyCenterMP3LessonRes>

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

    /** The question ids of a combined course lesson's homework. */
    @GET("/al/combine/lessonHomework")
    fun getLessonHomework(
        @Query("zaltenex_token") token: String?,
        @Query("productId") productId: Long,
        @Query("lessonId") lessonId: Long
    ): Observable<LessonHomeworkRes>

    /** The user's answers of the questions ([questionIds] comma separated) of a paper's answer record. */
    @GET("/al/combine/examResult")
    fun getExamResult(
        @Query("authorization") authorization: String?,
        @Query("userAnswerId") userAnswerId: String,
        @Query("productId") productId: Long?,
        @Query("objId") objId: Int?,
        @Query("questionIds") questionIds: String,
        @Query("withAnalysis") withAnalysis: Int
    ): Observable<PaperQuestionAnswerDetailListRes>

    /** How the answer record's score compares with the other users' scores on the paper. */
    @GET("/al/combine/submitCompareInfo")
    fun getPaperSubmitCompareInfo(
        @Query("authorization") authorization: String?,
        @Query("paperId") paperId: String,
        @Query("userAnswerId") userAnswerId: String?,
        @Query("totalScore") totalScore: Double?,
        @Query("userScore") userScore: Double?
    ): Call<SCBaseResponseRes<CSProPaperSubmitCompareInfoData>>
}
