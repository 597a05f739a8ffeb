package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.data.csprov7.chapterconsolidate.ChapterConsolidatePaperAnswerRes
import com.velrono.data.server.response.BooleanRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The chapter-consolidation calls of the study centre. */
interface CSProChapterConsolidateRepo {

    /** The user's answers of a chapter-consolidation paper ([userAnswerId] 0: the latest). */
    @GET("/al/paper/chapterConsolidateAnswerDetail")
    fun fetchPaperAnswerDetail(
        @Query("passport") passport: String?,
        @Query("paperId") paperId: Long,
        @Query("userAnswerId") userAnswerId: Long,
        @Query("categoryId") categoryId: Long,
        @Query("productId") productId: Long,
        @Query("questionIds") questionIds: String
    ): Observable<ChapterConsolidatePaperAnswerRes>

    /** Whether the user's mastery in the goods' product is low (data true), for a chapter or, null, all. */
    @GET("/al/chapterConsolidate/lowFlag")
    fun getLowFlag(
        @Query("passport") passport: String?,
        @Query("goodsId") goodsId: Int,
        @Query("productId") productId: Long,
        @Query("chapterId") chapterId: Long?
    ): Observable<BooleanRes>
}
