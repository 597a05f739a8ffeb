/*
 * Loads the wrong-question types for a book and category and passes the list to the view; a
 * request error goes to mvpView.onError.
 */
package com.lorlanex.android.tiku.ui.wrong

import com.lorlanex.android.platform.kt.subscribeOnView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.WrongQuestionTypeListRes

class WrongQuestionTypePresenter<V : WrongQuestionTypeContract.WrongQuestionTypeView>(
    private val api: JApi
): BasePresenter<V>(), WrongQuestionTypeContract.WrongQuestionTypePresenter<V> {

    /**
     * The arguments reach getWrongQuestionTypeList in a different order from this method's
     * parameters: categoryId, bookId, then passport.
     */
    override fun loadQuestionTypes(passport: String, categoryId: Int, bookId: Long) {
        val orig = api.getWrongQuestionTypeList(categoryId, bookId, passport)
        orig.subscribeOnView(
            compositeSubscription,
            mvpView,
            { res ->
                onQuestionTypesLoaded(res)
            },
            { t ->
                onQuestionTypesError(t)
            },
        )
    }

    /**
     * The body's data goes straight to showQuestionTypes without a status check. Only a failed
     * Observable reaches onQuestionTypesError, so an unsuccessful response is never reported as an
     * error.
     */
    private fun onQuestionTypesLoaded(response: WrongQuestionTypeListRes) {
        val wrongQuestionTypeList: List<WrongQuestionTypeListRes.DataBean> = response.data
        mvpView.showQuestionTypes(wrongQuestionTypeList)
    }

    private fun onQuestionTypesError(t: Throwable) {
        mvpView.onError(t)
    }
}
