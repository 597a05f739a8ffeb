/*
 * Declares the Retrofit calls of the v7 study plan. Five GETs read the target options, the saved
 * setting, the teacher's plan, the suggested length and the path statistics. One form-encoded POST
 * saves the setting. Every call sends the passport and returns an Observable of its own response
 * type.
 */
package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.data.csprov7.studysetting.CSProSuggestLengthRes
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudySettingRes
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudySettingSaveRes
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudyTargetConfigRes
import com.lorlanex.android.studycenter.data.csprov7.studytarget.CSProStudyPathStaticRes
import com.velrono.data.server.cspro.response.CSProTeacherPlanDetailRes
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The v7 study plan of a CSPro course: targets, the saved setting, suggestions and the save. */
interface StudySettingApi {

    /**
     * Reads the target options for one category, product and goods. getStudySetting takes the same
     * three keys, so both calls can be built from one set of values.
     */
    @GET("/al/v7/studySetting/targetConfig")
    fun getStudyTargetConfig(
        @Query("passport") passport: String?,
        @Query("categoryId") categoryId: Int,
        @Query("productId") productId: Long,
        @Query("goodsId") goodsId: Int
    ): Observable<StudyTargetConfigRes>

    /**
     * Reads the user's saved setting for the same category, product and goods keys. Unlike the
     * save, it sends no adjust, save or rearrange type.
     */
    @GET("/al/v7/studySetting/get")
    fun getStudySetting(
        @Query("passport") passport: String?,
        @Query("categoryId") categoryId: Int,
        @Query("productId") productId: Long,
        @Query("goodsId") goodsId: Int
    ): Observable<StudySettingRes>

    /** The plan the teacher set, with why the user may not change it yet. */
    @GET("/al/v7/studyPlan/teacherPlanDetail")
    fun getTeacherPlanDetail(
        @Query("passport") passport: String?,
        @Query("productId") productId: Long,
        @Query("firstSetting") firstSetting: Boolean
    ): Observable<CSProTeacherPlanDetailRes>

    /**
     * studyTarget is nullable. When it is null, Retrofit drops the query, and the suggestion is
     * asked for by passport and product alone.
     */
    @GET("/al/v7/studySetting/suggestLength")
    fun getSuggestLength(
        @Query("passport") passport: String?,
        @Query("productId") productId: Long,
        @Query("studyTarget") studyTarget: Int?
    ): Observable<CSProSuggestLengthRes>

    /**
     * Sends uid as well as the passport, which no other read here does. A null studyTarget or
     * studyPathIds is left out of the query string.
     */
    @GET("/al/v7/studyPath/targetStatistics")
    fun getStudyPathTargetStatistics(
        @Query("passport") passport: String?,
        @Query("uid") uid: Long,
        @Query("productId") productId: Long,
        @Query("studyTarget") studyTarget: Int?,
        @Query("studyPathIds") studyPathIds: String?
    ): Observable<CSProStudyPathStaticRes>

    /**
     * dailyStudyLengthDetail: the seven weekdays' hours, Monday first, comma separated; tag 0 a
     * plain save, 1 deleting and 2 reverting the tasks the save asked about.
     */
    @FormUrlEncoded
    @POST("/al/v7/studySetting/save")
    fun saveStudySetting(
        @Field("passport") passport: String?,
        @Field("goodsId") goodsId: Int,
        @Field("productId") productId: Long,
        @Field("adjustType") adjustType: Int,
        @Field("dailyStudyLengthDetail") dailyStudyLengthDetail: String,
        @Field("tag") tag: Int,
        @Field("studyTarget") studyTarget: Int?,
        @Field("studyPathIds") studyPathIds: String?,
        @Field("studyBasic") studyBasic: Int?,
        @Field("participateExamFlag") participateExamFlag: Int?,
        @Field("participateRelateWorkFlag") participateRelateWorkFlag: Int?,
        @Field("lastExamScore") lastExamScore: Float?,
        @Field("saveType") saveType: Int,
        @Field("newTeacherId") newTeacherId: Long,
        @Field("rearrange") rearrange: Int
    ): Observable<StudySettingSaveRes>
}
