/*
 * Fetches a test prediction for a category on the IO scheduler and keeps the last non-null result
 * for each category in a concurrent map, so later checks can answer from memory without a request.
 * A fetch must complete before the cache-reading checks can return true, and a failed fetch emits
 * an empty TestPredictionInfo and leaves the map untouched.
 */
package com.lorlanex.android.tiku.ui.testprediction

import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.ui.testprediction.response.TestPredictionInfo
import com.lorlanex.android.tiku.utils.UserHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

object TestPredictionCategoryManager {
    /**
     * Keyed by category id; a ConcurrentHashMap because writes happen inside the chain that runs
     * on the IO scheduler.
     */
    private val mCategoryMap: MutableMap<Int, TestPredictionInfo> = ConcurrentHashMap()

    fun getTestPredictionObservable(categoryId: Int): Observable<TestPredictionInfo> {
        val api = ApiFactory.getInstance().jApi
        return api.getTestPrediction(UserHelper.getAuthorization(), categoryId)
                .subscribeOn(Schedulers.io())
                .flatMap { res ->
                    if (res.data != null) {
                        setCategoryMap(categoryId, res.data)
                    }
                    Observable.just(res.data)
                }.onErrorResumeNext(Observable.just(TestPredictionInfo()))
    }

    /**
     * True once any non-null data has been cached for the category, whether or not that data
     * reports success.
     */
    fun isCurrentSecondRequested(categoryId: Int): Boolean {
        return mCategoryMap.get(categoryId) != null
    }

    /**
     * Reads only the cache and makes no request. It is false until a successful fetch has stored
     * an entry whose paper map holds the second category.
     */
    fun judgeCategoryContains(categoryId: Int, secondCategoryId: Int): Boolean {
        val categoryInfo = mCategoryMap.get(categoryId)
        return if (categoryInfo != null) {
            categoryInfo.isSuccessful() && categoryInfo.paperMap?.containsKey(secondCategoryId.toLong()) == true
        } else {
            false
        }
    }

    private fun getCategoryFromMap(categoryId: Int, secondCategoryId: Int): TestPredictionInfo? {
        return mCategoryMap.get(categoryId)
    }

    private fun setCategoryMap(categoryId: Int, info: TestPredictionInfo) {
        // Overwrites any earlier entry, so the newest fetch wins.
        mCategoryMap.put(categoryId, info)
    }
}
