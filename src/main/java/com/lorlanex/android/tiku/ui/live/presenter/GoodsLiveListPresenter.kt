/*
 * Loads a paged list of live courses for one category in two steps: a strategy is fetched through
 * ExamChannelModel, then flatMap feeds it into the live-course request, whose result or error is
 * routed back to the list view. The request uses the paging values from and rowsCount and the
 * caller's authorization, and subscribeWithView adds the subscription to compositeSubscription.
 */
package com.lorlanex.android.tiku.ui.live.presenter

import com.velrono.data.server.impl.EduServerApi
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.mall.bean.StrategyBean
import com.velrono.data.server.response.HomeLiveListRes
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BaseListPresenter
import com.lorlanex.android.platform.mvp.ListMvpView
import com.lorlanex.android.platform.mvp.ListPresenter
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.getStrategyObservable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GoodsLiveListPresenter<V : ListMvpView<GoodsLiveDetailBean>>(
    private val categoryId: Int,
    private val japi: EduServerApi,
) : BaseListPresenter<GoodsLiveDetailBean, V>(),
    ListPresenter<V> {

    /**
     * A strategy id of 0 means no strategy, so id and top are both sent as null; for example, id 7
     * with top 1 sends 7 and 1.
     */
    private fun loadStrategyLives(strategy: StrategyBean): Observable<HomeLiveListRes> {
        var strategyId: Int? = null
        var strategyTop: Int? = null
        if (strategy.id != 0) {
            strategyId = strategy.id
            strategyTop = strategy.strategyTop
        }
        // subscribeOn moves the network request onto the io scheduler.
        return japi.getLiveCourseList(
            UserHelper.getAuthorization(),
            categoryId,
            from,
            rowsCount,
            strategyId,
            strategyTop,
        ).subscribeOn(Schedulers.io())
    }

    private fun onLiveListLoaded(isRefresh: Boolean, res: HomeLiveListRes) {
        val goodsList = res.data
        handleCallBackWithDataList(goodsList, isRefresh)
    }

    private fun onLiveListError(isRefresh: Boolean, throwable: Throwable) {
        mvpView!!.onError(isRefresh, throwable)
    }

    override fun getData(firstLoad: Boolean, isRefresh: Boolean) {
        val liveListObservable = ExamChannelModel.getInstance().getStrategyObservable(
            categoryId,
            2,
            japi,
            UserHelper.getAuthorization(),
        ).flatMap { strategy ->
            loadStrategyLives(strategy)
        }

        // isRefresh is captured in both callbacks, so success and error report the same kind of
        // load.
        liveListObservable.subscribeWithView(compositeSubscription,
            mvpView,
            { res -> onLiveListLoaded(isRefresh, res) },
            { throwable -> onLiveListError(isRefresh, throwable) })
    }
}
