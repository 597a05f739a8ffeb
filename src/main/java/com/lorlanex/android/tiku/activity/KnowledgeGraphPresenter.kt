/*
 * Requests the knowledge-graph entries for one question and reports them to the view as an array
 * of id strings. The api observable is subscribed through subscribeWithHandlers with the
 * presenter's compositeSubscription and mvpView. Successful responses are unpacked here, while
 * unsuccessful responses and thrown errors both end in mvpView.onError.
 */
package com.lorlanex.android.tiku.activity

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithHandlers
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi

class KnowledgeGraphPresenter<V : SplashContract.DataView>(
    private val api: JApi
) : BasePresenter<V>(), SplashContract.ResultView<V> {

    override fun loadKnowledgeGraph(questionId: String, categoryId: Int) {
        val mObservable = api.getKnowledgeGraphByQuestionIds(questionId, categoryId)
        mObservable.subscribeWithHandlers(
            compositeSubscription,
            mvpView,
            { res ->
                if (res.isSuccessful) {
                    val data = res.data
                    // data maps question ids to lists; only the requested questionId is read, and
                    // null data, a missing key or an empty list all give the empty-knowledge-point
                    // ApiException.
                    val graphList = data?.get(questionId)
                    if (!graphList.isNullOrEmpty()) {
                        // Keeps list order: entries with ids 5 and 9 reach the view as ["5", "9"].
                        val uidList = Array(graphList.size) { index ->
                            graphList[index].id.toString()
                        }
                        mvpView.onDataLoaded(uidList)
                    } else {
                        mvpView.onError(ApiException("知识点为空!"))
                    }
                } else {
                    mvpView.onError(ApiException(res.message))
                }
            },
            { throwable -> mvpView.onError(throwable) }
        )
    }
}
