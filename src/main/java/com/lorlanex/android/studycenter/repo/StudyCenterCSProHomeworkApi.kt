package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The homework calls of the study centre that the user's passport authorizes. */
interface StudyCenterCSProHomeworkApi {

    /** The answers and analysis of one submitted answer record. */
    @GET("/al/homework/paperQuestionAnswerDetail")
    fun getPaperQuestionAnswerDetailByUserAnswerId(
        @Query("passport") passport: String?,
        @Query("userAnswerId") userAnswerId: String?,
        @Query("extraId") extraId: Long?
    ): Observable<PaperQuestionAnswerDetailListRes>
}
