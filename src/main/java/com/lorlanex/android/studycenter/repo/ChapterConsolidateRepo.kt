package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.data.question.onecasetomore.OneCaseToMoreRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The CSPro v7 question calls that a question page makes besides the question. */
interface ChapterConsolidateRepo {

    /** Questions like [questionId] of the course's paper, leaving out those in [excludeQuestionIdList] (ids joined by ","). */
    @GET("/al/v7/question/oneCaseToMore")
    fun getOneCaseToMore(
        @Query("passport") passport: String?,
        @Query("courseId") courseId: Long,
        @Query("paperId") paperId: Long,
        @Query("questionId") questionId: String,
        @Query("excludeQuestionIds") excludeQuestionIdList: String
    ): Observable<OneCaseToMoreRes>
}
