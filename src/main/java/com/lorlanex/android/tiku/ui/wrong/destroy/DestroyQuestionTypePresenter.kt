/*
 * Loads the question types for one category and book from the API and passes the outcome to the
 * attached view. loadQuestionTypes starts the request, and subscribeWithView tracks it in
 * compositeSubscription. A success goes through onTypeListLoaded and a failure through
 * onTypeListFailed, and each forwards straight to mvpView.
 */
package com.lorlanex.android.tiku.ui.wrong.destroy

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.WrongQuestionTypeListRes
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionTypeContract

class DestroyQuestionTypePresenter<V : WrongQuestionTypeContract.WrongQuestionTypeView>(
    private val jApi: JApi
) : BasePresenter<V>(), WrongQuestionTypeContract.WrongQuestionTypePresenter<V> {

    override fun loadQuestionTypes(passport: String, categoryId: Int, bookId: Long) {
        // The API takes passport last, unlike this method's own parameter order, so the arguments
        // are reordered here.
        jApi.getDestroyQuestionTypeList(categoryId, bookId, passport).subscribeWithView(
            compositeSubscription,
            mvpView,
            { onTypeListLoaded(it) },
            { onTypeListFailed(it) }
        )
    }

    private fun onTypeListLoaded(res: WrongQuestionTypeListRes) {
        mvpView.showQuestionTypes(res.data)
    }

    private fun onTypeListFailed(t: Throwable) {
        mvpView.onError(t)
    }
}
