/*
 * Drives the daily practice message list for one category. getData asks queryComment for one page
 * of type-4 comments on this category, using the base class's from and rowsCount, and hands the
 * result to handleCallBackWithDataList. addComment and thumbUpComment post through JApi and report
 * back to the NoteView. Each call runs on the io scheduler, delivers on the main thread and is
 * held in compositeSubscription; its result is dropped once the presenter is no longer active.
 */
package com.lorlanex.android.tiku.ui.dayexercise.presenter

import com.lorlanex.android.platform.mvp.AbstractListPresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.mynote.ThumbUpBean
import com.lorlanex.android.tiku.model.QuestionComment
import com.lorlanex.android.tiku.utils.UserHelper
import exception.ApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The messages of one category's daily practice (objId = the category id, comment type 4): loads
 * them page by page, posts a new one and thumbs one up or back.
 */
class DayExerciseNotePresenter(private val jApi: JApi, private val categoryId: Long) :
    AbstractListPresenter<QuestionComment, TaskState.NoteView<QuestionComment>>(),
    TaskState.Idle<QuestionComment> {

    override fun getData(firstLoad: Boolean, isRefresh: Boolean) {
        compositeSubscription.add(
            jApi.queryComment(UserHelper.getAuthorization(), categoryId, 0, COMMENT_TYPE, from, rowsCount, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (!isActive) return@subscribe
                    if (res.isSuccessful) {
                        handleCallBackWithDataList(res.data, isRefresh)
                    } else {
                        // A response that arrives but is not successful becomes an ApiException
                        // with the server's message, so the view handles it on the same onError
                        // path as a network failure.
                        mvpView.onError(isRefresh, ApiException(res.message))
                    }
                }, { throwable -> if (isActive) mvpView.onError(isRefresh, throwable) })
        )
    }

    override fun addComment(passport: String, type: Int, objId: Int, content: String) {
        compositeSubscription.add(
            jApi.addComment(passport, type, objId.toLong(), content, null, null, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (!isActive) return@subscribe
                    if (res.isSuccessful) {
                        // The view gets back the text it posted, not any data from the response.
                        mvpView.onCommentSuccess(content)
                    } else {
                        mvpView.onCommentFailure(ApiException(res.message))
                    }
                }, { throwable -> if (isActive) mvpView.onCommentFailure(throwable) })
        )
    }

    override fun thumbUpComment(passport: String, commentId: Long, isLike: Boolean) {
        // delFlag 0 thumbs up, 1 takes the thumb back (as QuestionCommentPresenter2 sends it).
        compositeSubscription.add(
            jApi.thumbUpComment(passport, commentId, if (isLike) 0 else 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (!isActive) return@subscribe
                    if (res.isSuccessful) {
                        // No data from the response reaches the view: it gets a newly constructed
                        // ThumbUpBean and the isLike value that was requested.
                        mvpView.onThumbUpResult(commentId, ThumbUpBean(), isLike)
                    } else {
                        mvpView.onThumbUpFailure(ApiException(res.message))
                    }
                }, { throwable -> if (isActive) mvpView.onThumbUpFailure(throwable) })
        )
    }

    companion object {
        /** The comment type of the daily practice's messages, as the page posts them. */
        private const val COMMENT_TYPE = 4
    }
}
