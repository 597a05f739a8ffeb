/*
 * Adds or deletes the user's favorites through addOrDeleteMyFavorites while serving the comment
 * contract's submit and delete calls. Both requests pass 1 as the fourth argument and differ only
 * in which slots are filled: adding sends serialId and id with null ids, and deleting sends only
 * the ids string. Every failure reaches the view through showError.
 */
package com.lorlanex.android.tiku.ui.collection.presenter

import com.velrono.data.server.response.StringRes
import com.lorlanex.android.platform.kt.subscribeStringResult
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ITikuApi
import exception.ApiException

class MyFavoritePresenter<V : CommentContract.CommentView>(val api: ITikuApi) : BasePresenter<V>(),
        CommentContract.CommentPresenter<V> {

    override fun submitComment(token: String, serialId: String?, id: String) {
        // The !! throws NullPointerException if the api returns no observable, before anything is
        // subscribed.
        api.addOrDeleteMyFavorites(token, serialId, id, 1, null)!!
                .subscribeStringResult(compositeSubscription, mvpView,
                        onSuccess = { handleAddFavoriteResult(id, it) },
                        onError = { handleAddFavoriteError(it) })
    }

    private fun handleAddFavoriteResult(id: String, stringRes: StringRes) {
        if (stringRes.isSuccessful) {
            // The id must parse as an Int, so "42" shows 42, while a non-numeric id throws
            // NumberFormatException inside this success callback.
            mvpView.showCommentCount(id.toInt())
        } else {
            mvpView.showError(ApiException(stringRes.message))
        }
    }

    private fun handleAddFavoriteError(it: Throwable) {
        mvpView.showError(it)
    }

    override fun deleteComment(token: String, ids: String) {
        api.addOrDeleteMyFavorites(token, null, null, 1, ids)!!
                .subscribeStringResult(compositeSubscription, mvpView,
                        onSuccess = { handleDeleteFavoriteResult(it) },
                        onError = { handleDeleteFavoriteError(it) })
    }

    private fun handleDeleteFavoriteResult(stringRes: StringRes) {
        if (stringRes.isSuccessful) {
            mvpView.showEmptyView()
        } else {
            mvpView.showError(ApiException(stringRes.message))
        }
    }

    private fun handleDeleteFavoriteError(it: Throwable) {
        mvpView.showError(it)
    }

}
