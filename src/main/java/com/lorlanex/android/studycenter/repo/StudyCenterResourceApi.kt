package com.lorlanex.android.studycenter.repo

import com.lorlanex.android.studycenter.data.resource.VideoSubTitleRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The calls about a lesson video resource's media: its subtitles. */
interface StudyCenterResourceApi {

    @GET("/uc/study/resource/subTitle")
    fun getVideoSubTitle(
        @Query("zaltenex_token") token: String?,
        @Query("resourceId") resourceId: Long
    ): Observable<VideoSubTitleRes>
}
