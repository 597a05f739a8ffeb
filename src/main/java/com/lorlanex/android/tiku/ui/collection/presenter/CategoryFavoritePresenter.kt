/*
 * Requests one category's favorites from JApi by passport and category id and routes the outcome
 * to the attached view. subscribeResult takes compositeSubscription, mvpView and two callbacks. A
 * successful response shows its data, while an unsuccessful response and a thrown error both end
 * in the view's onError.
 */
package com.lorlanex.android.tiku.ui.collection.presenter

import com.lorlanex.android.platform.kt.subscribeResult
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.favorite.CategoryFavoriteRes
import exception.ApiException

/**
 * 类目收藏Presenter
 */
class CategoryFavoritePresenter<V : CategoryFavoriteContract.CategoryFavoriteView>(val api: JApi) :
    BasePresenter<V>(), CategoryFavoriteContract.CategoryFavoritePresenter<V> {

    override fun getFavoriteByCategoryId(passport: String, categoryId: Int) {
        api.getFavoriteByCategoryId(passport, categoryId)
                .subscribeResult(
                        compositeSubscription, mvpView,
                        onNext = { handleFavoriteResult(it) },
                        onError = { handleFavoriteError(it) }
                )
    }

    private fun handleFavoriteResult(categoryRes: CategoryFavoriteRes) {
        // A response can arrive and still report a server-side failure, so isSuccessful chooses
        // between showing data and wrapping the message in an ApiException.
        if (categoryRes.isSuccessful) {
            mvpView.showFavorites(categoryRes.data)
        } else {
            mvpView.onError(ApiException(categoryRes.message))
        }
    }

    private fun handleFavoriteError(throwable: Throwable) {
        mvpView.onError(throwable)
    }

}
