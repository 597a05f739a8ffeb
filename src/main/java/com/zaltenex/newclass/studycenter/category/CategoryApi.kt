/*
 * Declares a single Retrofit GET endpoint that returns the category list, wrapped in the platform
 * response type, as an RxJava Observable.
 */
package com.zaltenex.newclass.studycenter.category

import com.google.gson.annotations.SerializedName
import com.lorlanex.android.platform.server.BaseRes
import com.velrono.data.server.sc.entity.SCGoodsProductCategory
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The study-centre endpoint of the categories (in the user's sort order) of a tab screen.
 */
interface CategoryApi {

    /**
     * The token may be null, and Retrofit omits a query parameter whose value is null, so the
     * request then goes out without it.
     */
    @GET("/uc/study/getGoodsCategorySortList")
    fun getGoodsCategorySortList(@Query("zaltenex_token") token: String?,
                                 @Query("categoryType") categoryType: Int,
                                 @Query("subjectId") subjectId: Int,
                                 @Query("categoryId") categoryId: Long,
                                 @Query("sourceType") sourceType: Int): Observable<CategoryListRes>

    class CategoryListRes : BaseRes() {
        // The list is read from the response's "data" field and stays null when that field is
        // absent; CategoryRemotePresenter treats null as an empty list.
        @SerializedName("data")
        var data: List<SCGoodsProductCategory>? = null
    }
}
