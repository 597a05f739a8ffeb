package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.model.CSProPaperSubmitCompareInfoData
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The CSPro calls about papers' reports. */
interface StudyCenterCSProApi {

    /** How the answer sheet's score compares with the other users' on the paper (scores as text). */
    @GET("/al/paper/submitCompareInfo")
    fun getPaperSubmitCompareInfo(
        @Query("uid") userId: Long,
        @Query("paperId") paperId: String,
        @Query("userAnswerId") userAnswerId: String,
        @Query("totalScore") totalScore: String,
        @Query("userScore") userScore: String
    ): Call<SCBaseResponseRes<CSProPaperSubmitCompareInfoData>>
}
