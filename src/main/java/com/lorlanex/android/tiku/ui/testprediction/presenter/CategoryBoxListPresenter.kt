/*
 * Loads the question boxes for a set of categories from the API and falls back to the local
 * QuestionBoxCache when the API returns nothing or fails, then delivers the result to the view.
 * Request errors are turned into an empty response first, so an API failure reaches the view as a
 * cache result or as the empty-list failure, not as the raw error.
 */
package com.lorlanex.android.tiku.ui.testprediction.presenter

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.storage.QuestionBoxCache
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.lorlanex.android.tiku.ui.testprediction.response.CategoryBoxListRes
import io.reactivex.Observable
import java.util.ArrayList

class CategoryBoxListPresenter<V : CategoryBoxListContract.View>(private val api: ITikuApi)
    : BasePresenter<V>(), CategoryBoxListContract.Presenter<V> {

    override fun getCategoryBoxList(categoryIds: List<Long>) {
        val categoryIdStr = StringUtils2.join(",", categoryIds)
        api.getCategoryBox(categoryIdStr)
                .onErrorResumeNext(Observable.just(CategoryBoxListRes()))
                .flatMap { res ->
                    val boxList = ArrayList<QuestionBox>()
                    if (!res.data.isNullOrEmpty()) {
                        boxList.addAll(res.data)
                    } else {
                        // 接口无数据时取本地缓存
                        val localBox = QuestionBoxCache.getInstance().getQuestionBoxes(categoryIds)
                        if (localBox != null) {
                            boxList.addAll(localBox)
                        }
                    }
                    Observable.just(boxList)
                }
                .subscribeWithView(compositeSubscription, mvpView,
                        { list ->
                            if (list.isEmpty()) {
                                // Neither the API nor the cache gave any boxes, so this case goes
                                // through the failure callback with a synthetic exception.
                                mvpView.onGetCategoryBoxListFailed(IllegalStateException("list empty exception!"))
                            } else {
                                mvpView.onGetCategoryBoxListSuccess(list)
                            }
                        },
                        { t ->
                            mvpView.onGetCategoryBoxListFailed(t)
                        })
    }
}
