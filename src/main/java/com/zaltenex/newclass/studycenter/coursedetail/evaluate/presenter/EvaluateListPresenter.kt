/*
 * Pages through the evaluations of the object the submit info names, keeping a count of loaded
 * rows so that loadMore asks from that offset. Each refresh bumps a generation counter, and
 * callbacks from a request started under an older generation are dropped, so a slow earlier page
 * cannot overwrite a refreshed list. Results and failures reach the list view tagged with whether
 * they came from a refresh.
 */
package com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter

import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.kt.subscribeWithView
import com.velrono.data.server.entity.EvaluateBean
import com.velrono.data.server.studycenter.StudyCenterApi
import io.reactivex.schedulers.Schedulers

/** The evaluations of the submit info's object, newest first, [PAGE_SIZE] a page. */
class EvaluateListPresenter(private val api: StudyCenterApi) :
    ListPresenter<EvaluateListContract.ListView<EvaluateBean>>() {
    private var loadedCount = 0
    private var generation = 0

    override fun refresh() {
        generation++
        load(0)
    }

    override fun loadMore() {
        load(loadedCount)
    }

    private fun load(from: Int) {
        val info = getSubmitEvaluateInfo()
        val refresh = from == 0
        val gen = generation
        api.getGoodsCommentList(info?.getObjId() ?: 0, info?.getProductType() ?: 0, 0, info?.getGoodsId() ?: 0,
            from, PAGE_SIZE, AccountUtils.getToken())
            .subscribeOn(Schedulers.io())
            .subscribeWithView(compositeSubscription, mvpView, { res ->
                if (gen != generation) return@subscribeWithView
                if (res.isSuccessful) {
                    val list = res.data ?: emptyList()
                    // This is the offset for the next loadMore: starting from 20 and getting 20
                    // rows gives 40, while an empty page leaves it at the start offset.
                    loadedCount = from + list.size
                    // A full page of 20 reports hasMore, so a list of exactly 40 ends with one
                    // more request that returns no rows.
                    mvpView.onGetListSuccess(list, refresh, list.size >= PAGE_SIZE)
                } else {
                    mvpView.onGetListFailed(res.hqException, refresh)
                }
            }, { if (gen == generation) mvpView.onGetListFailed(it, refresh) }, refresh)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
