/*
 * Loads the current user's comments in one category page by page and deletes comments, while
 * passing like requests to a separate ThumbUpPresenter that shares the same view. onAttach must
 * run before any request, because it attaches the delegate to the view and sets the page size.
 * List results go through handleCallBackWithDataList. Delete and like outcomes reach the view
 * tagged with the comment id, so each can be matched to its row.
 */
package com.lorlanex.android.tiku.ui.mynote.presenter

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.AbstractListPresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.mynote.QuestionCommentRes
import com.lorlanex.android.tiku.data.mynote.ThumbUpRes
import com.lorlanex.android.tiku.model.QuestionComment
import com.lorlanex.android.tiku.utils.UserHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * @des 试题评论和回复
 */
class QuestionCommentPresenter2<V : DeleteCommentContract.DeleteCommentView<QuestionComment?>>(
    private val categoryId: Int,
    private val thumbPresenter: ThumbUpPresenter<V>
) : AbstractListPresenter<QuestionComment?, V>(), DeleteCommentContract.DeleteCommentPresenter<QuestionComment?, V>, ThumbUpContract.ThumbUpPresenter<V> {
    override fun onAttach(mvpView: V) {
        super.onAttach(mvpView)
        thumbPresenter.onAttach(mvpView)
        // Ten items per page for list loading.
        setOnePageCount(10)
    }

    /**
     * Releases the thumb-up delegate from the view.
     */
    override fun onDetach() {
        thumbPresenter.onDetach()
    }

    /**
     * Exposes the delegate so callers can reach it directly with the same attached view.
     */
    fun getThumbUpPresenter(): ThumbUpPresenter<V> {
        return thumbPresenter
    }

    override fun deleteComment(passport: String, commentId: Long) {
        val o = ApiFactory.getInstance().jApi.deleteComment(passport, commentId)
        // The comment id is carried into both callbacks so the view learns which comment the
        // result belongs to.
        subscribeWithView(o, compositeSubscription, mvpView, { res: ThumbUpRes ->
            onDeleteCommentResponse(commentId, res)
        }, { e: Throwable ->
            onDeleteCommentError(commentId, e)
        })
    }

    override fun thumpUp(token: String, commentId: Long, ownerId: Long, cancelThumbUp: Boolean) {
        // Pure forwarding, so like results arrive at the view through the delegate's callbacks.
        thumbPresenter.thumpUp(token, commentId, ownerId, cancelThumbUp)
    }

    override fun getData(isFromUser: Boolean, isLoadMore: Boolean) {
        val o = ApiFactory.getInstance().jApi
            .myCategoryComment(UserHelper.getAuthorization(), categoryId, 1, 2, from, rowsCount)
            .subscribeOn(Schedulers.io())
        // The request is subscribed on the io scheduler. The later main-thread subscribeOn only
        // moves doOnSubscribe, so the loading view is shown on the main thread, and results are
        // observed there too. The disposable is kept in compositeSubscription.
        compositeSubscription.add(o
            .doOnSubscribe { s: Disposable? -> showLoadingOnSubscribe(s) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<QuestionCommentRes>() {
                override fun onNext(res: QuestionCommentRes) {
                    // Results that arrive after the presenter stops being active are ignored, so a
                    // gone view is not updated.
                    if (isActive) {
                        mvpView.hideLoadingView()
                        // isLoadMore tells the list handler whether this page continues the list
                        // or is a fresh load.
                        handleCallBackWithDataList(res.data, isLoadMore)
                    }
                }

                override fun onError(e: Throwable) {
                    if (isActive) {
                        mvpView.hideLoadingView()
                        mvpView.onError(isLoadMore, e)
                    }
                }

                override fun onComplete() {
                    // no ops
                }
            })
        )
    }

    private fun onDeleteCommentResponse(commentId: Long, res: ThumbUpRes) {
        // Both the outer response and its nested data must report success. For example, a
        // successful call whose data is null still counts as a failure and is reported with the
        // outer message.
        if (res.isSuccessful && res.data != null && res.data.isSuccessful) {
            mvpView.onDeleteCommentSuccess(commentId)
        } else {
            mvpView.onDeleteCommentFailed(
                commentId,
                ApiException(res.message)
            )
        }
    }

    private fun onDeleteCommentError(commentId: Long, e: Throwable) {
        // Errors from the request itself reach the view unchanged, unlike response failures, which
        // are wrapped in ApiException.
        mvpView.onDeleteCommentFailed(commentId, e)
    }

    private fun showLoadingOnSubscribe(s: Disposable?) {
        if (isActive) {
            mvpView.showLoadingView()
        }
    }

}
