package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.response.ExamReportDetailsRes
import com.lorlanex.android.studycenter.model.UserWeekOrMonthReportGroupData
import com.lorlanex.android.studycenter.response.ReportStudyTimeRes
import com.lorlanex.android.studycenter.response.UserReportRedRes
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The study reports of the study centre. */
interface StudyCenterReportApi {

    /** Whether a new weekly or monthly report of the course waits to be shown to the user. */
    @GET("/al/report/userReportRed")
    fun getUserReportRed(
        @Query("uid") userId: Long,
        @Query("courseId") courseId: Long
    ): Observable<UserReportRedRes>

    /** Marks the course's new report as read, so its notice is not shown again. */
    @GET("/al/report/markReportRead")
    fun markReportRead(
        @Query("uid") userId: Long,
        @Query("courseId") courseId: Long
    ): Observable<SCBaseResponseRes<Boolean>>

    /** The user's study in a course over the last week ([type] 4098) or month (4097). */
    @GET("/al/report/userWeekOrMonthReport")
    fun getUserWeekOrMonthReport(
        @Query("uid") userId: Long,
        @Query("courseId") courseId: Long,
        @Query("type") type: Int
    ): Observable<SCBaseResponseRes<UserWeekOrMonthReportGroupData>>

    /** How long the user studied on each day from [startDate] to [endDate] (ms), in a goods and category. */
    @GET("/al/report/studyTimeList")
    fun getStudyTimeList(
        @Query("passport") passport: String?,
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long,
        @Query("goodsId") goodsId: Int,
        @Query("categoryId") categoryId: Int
    ): Observable<ReportStudyTimeRes>

    /** The report of the user's answer sheet [userAnswerId] of a paper (in a course or class, when given). */
    @GET("/al/report/paperReportDetails")
    fun getPaperReportDetails(
        @Query("uid") userId: Long,
        @Query("userAnswerId") userAnswerId: String,
        @Query("paperId") paperId: Int,
        @Query("courseId") courseId: Int?,
        @Query("classId") classId: Int?
    ): Observable<SCBaseResponseRes<ExamReportDetailsRes>>

    /** The report of a practice ([groupId] and [practiceKey] name it within the paper). */
    @GET("/al/report/practiceReport")
    fun getPracticeReport(
        @Query("uid") userId: Long,
        @Query("userAnswerId") userAnswerId: String,
        @Query("paperId") paperId: Int,
        @Query("groupId") groupId: Int?,
        @Query("practiceKey") practiceKey: String?,
        @Query("classId") classId: Int?,
        @Query("courseId") courseId: Int?
    ): Observable<SCBaseResponseRes<ExamReportDetailsRes>>
}
