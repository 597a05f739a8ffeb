package com.lorlanex.android.tiku.question.api

import com.velrono.data.server.tikuquestion.response.TikuBannerRes
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.net.NetClient
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The question pages' requests on the question-bank host. */
interface TikuQuestionApi {
    /** The banners of the exam (secondCategory) at the position, here under a question. */
    @GET("/tiku/home/getTikuBannerList")
    fun getTikuBanner(@Query("secondCategoryId") secondCategory: Int, @Query("position") position: Int): Observable<TikuBannerRes>
}

object TikuApiFactory {
    @JvmStatic
    fun create(): TikuQuestionApi =
        ApiFactory.newRetrofitCreate(NetClient.getInstance().getJApiBaseUrl(), TikuQuestionApi::class.java)
}
