/*
 * Fetches one recommended goods group for a course and passes it to the view. A strategy lookup
 * from ExamChannelModel feeds the goods group id list request. The first id in that list is then
 * resolved into its full GoodsGroupListBean. Any unsuccessful or empty step yields an empty
 * GoodsGroupListBean instead of an error, so showGoodsGroup receives either a real group or an
 * empty bean. Only thrown errors reach the logging handler.
 */
package com.lorlanex.android.tiku.activity.solution

import com.velrono.data.server.entity.GoodsGroupListBean
import com.velrono.data.server.impl.EduServerApi
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.utils.getStrategyObservable
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 推荐商品获取与展示
 *
 */
class RecommendGoodsPresenter<V : ChapterPresenter.View>(
    private val tkJApi: JApi,
    private val jApi: EduServerApi
) : BasePresenter<V>(), ChapterPresenter.TaskState<V> {

    override fun loadRecommendGoods(token: String, courseId: Int) {
        ExamChannelModel.getInstance().getStrategyObservable(
                courseId, 9, jApi, token
            ).flatMap {
                // A strategy id of 0 requests the list with both strategy arguments null. Any
                // other id is passed along with its strategyTop.
                if (it.id == 0) {
                    tkJApi.getTkGoodsGroupIdList(token, courseId, null, null)
                        .subscribeOn(Schedulers.io())
                }else {
                    tkJApi.getTkGoodsGroupIdList(token, courseId, it.id, it.strategyTop)
                        .subscribeOn(Schedulers.io())
                }
            }.flatMap {
                if (it.isSuccessful) {
                    if (!it.data.isNullOrEmpty()) {
                        // execute() is a blocking call made inside flatMap. Only the first id in
                        // the list is looked up, and only the first bean in the response is used.
                        val execute = jApi.getGoodsGroupByIds(it.data[0].id.toString()).execute()
                        if (execute.isSuccessful) {
                            val body = execute.body()
                            if (body != null && body.isSuccessful) {
                                if (!body.data.isNullOrEmpty()) {
                                    return@flatMap Observable.just(body.data[0])
                                }
                            }
                        }
                    }
                }
                Observable.just(GoodsGroupListBean())
            }.subscribeWithView(compositeSubscription, mvpView, {
                this.mvpView.showGoodsGroup(it)
            }, {
                Logger.e(this, "getRecommendGoods: ", it)
            })
    }

}
