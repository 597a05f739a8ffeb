/*
 * Loads the comments for one question page by page, posts new comments and toggles likes, passing
 * each result to the MVP view. A refresh fetches the user's own comments and the first page at the
 * same time, joins the two, and puts the user's own comments at the top. Loading more fetches only
 * the next page. Both paths end in handleCallBackWithDataList, which appends each page to the
 * shared dataList and hides any of the user's own comments from the page shown. selfComments is
 * kept from the last refresh that found any, so later pages are filtered against it.
 */
package com.lorlanex.android.tiku.ui.dayexercise.presenter

import exception.ApiException
import com.velrono.data.server.response.BooleanRes
import com.lorlanex.android.platform.kt.subscribeWithCallbacks
import com.lorlanex.android.platform.mvp.AbstractListPresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.mynote.QuestionCommentListRes
import com.lorlanex.android.tiku.data.mynote.ThumbUpRes
import com.lorlanex.android.tiku.model.QuestionComment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import account.AccountManager

open class QuestionCommentPresenter2 @JvmOverloads constructor(
    private val api: JApi,
    private val questionId: Long,
    private val source: Int = 4,
    private val needCommentReply: Int = 0
) :
    AbstractListPresenter<QuestionComment, QuestionCommentContract.View<QuestionComment>>(),
    QuestionCommentContract.Presenter<QuestionComment> {

    /**
     * Posts through ApiFactory's shared JApi rather than the injected api. A response that arrives
     * but is not successful is shown as an ApiException carrying the server's message.
     */
    override fun addComment(passport: String, commentType: Int, replyId: Long, content: String) {

        compositeSubscription.add(ApiFactory.getInstance().jApi
            .addComment(passport, commentType, replyId, content, null, null, 1)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (isActive) {
                    mvpView!!.showLoading()
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<BooleanRes>() {
                override fun onError(e: Throwable) {
                    if (isActive) {
                        mvpView!!.hideLoading()
                        mvpView!!.showError(e)
                    }
                }

                override fun onNext(postResultRes: BooleanRes) {
                    if (isActive) {
                        mvpView!!.hideLoading()
                        if (postResultRes.isSuccessful) {
                            // The text that was sent is handed back to the view.
                            mvpView!!.onAddCommentSuccess(content)
                        } else {
                            mvpView!!.showError(ApiException(postResultRes.message))
                        }
                    }
                }

                override fun onComplete() {

                }
            }))
    }

    /**
     * Sends 1 when the comment is not yet liked and 0 when it is, so each call toggles the like.
     * isThumbedUp goes back to the view unchanged, as the state before the call.
     */
    override fun thumbUpComment(passport: String, commentId: Long, isThumbedUp: Boolean) {
        compositeSubscription.add(ApiFactory.getInstance().jApi
            .thumbUpComment(passport, commentId, if (!isThumbedUp) 1 else 0)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable ->
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<ThumbUpRes>() {
                override fun onNext(thumbUpRes: ThumbUpRes) {
                    if (isActive) {
                        if (thumbUpRes.isSuccessful && thumbUpRes.data != null) {
                            // Success needs three things: a successful response, non-null data,
                            // and a data.status of 0. Otherwise the error text comes from data.msg
                            // or from the top-level message.
                            if (thumbUpRes.data.status == 0) {
                                mvpView!!.onThumbUpSuccess(
                                    commentId,
                                    thumbUpRes.data,
                                    isThumbedUp
                                )
                            } else {
                                mvpView!!.showThumbUpError(ApiException(thumbUpRes.data.msg))
                            }
                        } else {
                            mvpView!!.showThumbUpError(ApiException(thumbUpRes.message))
                        }
                    }
                }

                // Network and parsing failures reach the view through the same showThumbUpError as
                // errors reported by the server.
                override fun onError(e: Throwable) {
                    if (isActive) {
                        //点赞失败
                        mvpView!!.showThumbUpError(e)
                    }
                }

                override fun onComplete() {

                }
            }))
    }

    /**
     * Holds the user's own comments from the last refresh that returned at least one. An empty
     * result does not clear it.
     */
    private var selfComments: List<QuestionComment> = ArrayList()

    override fun getData(
        loadadMore: Boolean,
        refresh: Boolean
    ) {
        val passport = AccountManager.getInstance().passport
        // On refresh, both requests start together. The self query passes 1 where the page query
        // passes 2, and it always reads 50 rows from offset 0 instead of from/rowsCount.
        if (refresh) {
            val listObservable = api.queryCommentV2(
                passport,
                questionId,
                2,
                source,
                from,
                rowsCount,
                needCommentReply
            )
            val selfObservable = api.queryCommentV2(
                passport,
                questionId,
                1,
                source,
                0,
                50,
                needCommentReply
            )
            // Failing to load the user's own comments falls back to an empty list
            val selfZip = selfObservable.map { obj: QuestionCommentListRes -> obj.extractDataList() }
                .onErrorResumeNext(Observable.just(ArrayList()))
            // zip emits once both requests have answered. selfZip never fails, because a thrown
            // error is replaced by an empty list. In RxJava 2, a null returned from map also fails
            // and gets the same fallback. So only a failure of the page request reaches
            // handleZipError.
            val zipObservable = Observable.zip(selfZip, listObservable, BiFunction { selfData: MutableList<QuestionComment>?, listData: QuestionCommentListRes -> Pair(listData, selfData) })
            subscribeWithCallbacks(
                observable = zipObservable,
                subscription = compositeSubscription,
                mvpView = mvpView,
                onSuccess = { handleZipSuccess(refresh, it) },
                onError = { handleZipError(refresh, it) },
            )
        } else {
            // Loading more fetches the next page only, and filters it against the selfComments
            // kept from earlier.
            val listObservable = api.queryCommentV2(
                passport,
                questionId,
                2,
                source,
                from,
                rowsCount,
                needCommentReply
            )
            subscribeWithCallbacks(
                observable = listObservable,
                subscription = compositeSubscription,
                mvpView = mvpView,
                onSuccess = { handleListSuccess(refresh, it) },
                onError = { handleListError(refresh, it) },
            )
        }
    }

    /**
     * Returns null if either the response data or its dataList is null.
     */
    private fun QuestionCommentListRes.extractDataList(): MutableList<QuestionComment>? = data?.dataList

    private fun handleZipSuccess(refresh: Boolean, result: Pair<QuestionCommentListRes, MutableList<QuestionComment>?>) {
        val listData = result.first.extractDataList()
        val selfData = result.second
        // A non-null list is guaranteed by the fallback above. Only a non-empty result replaces
        // the stored own comments.
        if (selfData!!.size > 0) {
            selfComments = selfData
        }
        handleCallBackWithDataList(listData, refresh)
    }

    private fun handleZipError(refresh: Boolean, e: Throwable) {
        mvpView!!.onError(refresh, e)
    }

    private fun handleListSuccess(refresh: Boolean, res: QuestionCommentListRes) {
        handleCallBackWithDataList(res.extractDataList(), refresh)
    }

    private fun handleListError(refresh: Boolean, e: Throwable) {
        mvpView!!.onError(refresh, e)
    }

    /**
     * The raw page is appended to dataList before any own comments are added or removed, so
     * dataList holds exactly what the server sent.
     */
    override fun handleCallBackWithDataList(data: MutableList<QuestionComment>?, refresh: Boolean) {
        if (data != null && data.size > 0) {
            dataList!!.addAll(data)

            if (mvpView != null) {
                // This is judged on the raw page. With onePageCount 20, a page of 15 sets
                // noMoreData to true.
                val noMoreData = data.size < onePageCount
                if (refresh) {
                    // Own comments go first; duplicates of them further down are dropped
                    data.addAll(0, selfComments)
                    mvpView!!.onRefreshListData(data.filterIndexed { index, comment ->
                        index < selfComments.size || !selfComments.contains(
                            comment
                        )
                    }, noMoreData)
                } else {
                    // Own comments are already at the top from the refresh, so any that appear in
                    // later pages are removed.
                    mvpView!!.onGetMoreListData(data.filter { !selfComments.contains(it) }, noMoreData)
                }
            }
        } else {
            // A null or empty page means the end of the list if earlier pages loaded items, and no
            // data if nothing was ever loaded.
            if (mvpView != null) {
                if (dataList!!.size > 0) {
                    mvpView!!.onNoMoreData()
                } else {
                    mvpView!!.onNoData()
                }
            }
        }

    }
}
