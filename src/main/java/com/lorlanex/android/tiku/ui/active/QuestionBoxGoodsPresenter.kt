/*
 * Loads a question box's goods through JApi and turns the response into two named groups for the
 * view. getQuestionBoxGoods maps the response with mapToGoodsGroups. It then delivers the groups
 * to showQuestionGroups, or the failure to showError.
 */
package com.lorlanex.android.tiku.ui.active

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import io.reactivex.Observable
import response.QuestionBoxGoodsRes
import response.QuestionBoxGoodsRes.DataBean

class QuestionBoxGoodsPresenter<V : ActiveContract.ActiveView>(private val jApi: JApi) : BasePresenter<V>(), ActiveContract.ActivePresenter<V> {


    /**
     * Only a successful, non-empty response yields groups. Both groups are always added in this
     * order, even if one stays empty. Items with categoryId 1 go to the first group and all others
     * to the second. Otherwise the list is empty and the view shows its empty row.
     */
    private fun mapToGoodsGroups(data: QuestionBoxGoodsRes): Observable<List<Pair<String, MutableList<DataBean>>>> {
        val result: MutableList<Pair<String, MutableList<DataBean>>> = mutableListOf()
        if (data.isSuccessful && data.data.isNotEmpty()) {
            val subjectGroupGoods = "全科套餐" to ArrayList<DataBean>()
            val singleSubjectGoods = "单科课程" to ArrayList<DataBean>()
            result.add(subjectGroupGoods)
            result.add(singleSubjectGoods)
            data.data.forEach { dataBean ->
                if (dataBean.categoryId == 1) { //全科套餐 categoryId == 1
                    subjectGroupGoods.second.add(dataBean)
                } else {
                    singleSubjectGoods.second.add(dataBean)
                }
            }
        }
        return Observable.just(result)

    }

    private fun onGoodsLoaded(goodsGroups: List<Pair<String, List<DataBean>>>) {
        (mvpView as ActiveContract.ActiveView).showQuestionGroups(goodsGroups)
    }

    private fun onGoodsLoadError(t: Throwable) {
        (mvpView as ActiveContract.ActiveView).showError(t)
    }

    override fun getQuestionBoxGoods(boxId: Long, passport: String) {
        jApi.getQuestionBoxGoods(boxId, passport)
                .flatMap(this::mapToGoodsGroups)
                .subscribeWithView(compositeSubscription, mvpView, this::onGoodsLoaded, this::onGoodsLoadError)
    }
}
