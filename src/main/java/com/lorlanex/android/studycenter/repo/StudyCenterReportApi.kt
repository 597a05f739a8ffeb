package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.response.ReportStudyTimeRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The study reports of the study centre. */
interface StudyCenterReportApi {

    /** How long the user studied on each day from [startDate] to [endDate] (ms), in a goods and category. */
    @GET("/al/report/studyTimeList")
    fun getStudyTimeList(
        @Query("passport") passport: String?,
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long,
        @Query("goodsId") goodsId: Int,
        @Query("categoryId") categoryId: Int
    ): Observable<ReportStudyTimeRes>
}
