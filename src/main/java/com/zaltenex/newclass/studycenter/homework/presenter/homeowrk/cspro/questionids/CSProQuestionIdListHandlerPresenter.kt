/*
 * Asks the injected getter for a stream of question ids and reports the outcome to the view. A
 * successful response passes its data to onGetQuestionIdListSuccess. An unsuccessful response and
 * a stream error both end in onGetQuestionIdListFailed. The subscription is added to the
 * presenter's compositeSubscription.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.questionids

import com.velrono.data.server.mall.response.LongArrayRes
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter.IQuestionIdListGetter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.lorlanex.android.platform.kt.subscribeViewWithLoading
import com.lorlanex.android.platform.mvp.BasePresenter

class CSProQuestionIdListHandlerPresenter<V : QuestionIdListGetContract.View>(
    val getter: IQuestionIdListGetter
) : BasePresenter<V>(), QuestionIdListGetContract.Presenter<V> {

    override fun getQuestionIdListIfNeed(
        passport: String?,
        requestParams: HomeworkGetContract.HomeworkRequestParams
    ) {
        val observable = getter.getQuestionIdObservable(passport, requestParams)
        observable.subscribeViewWithLoading(
            compositeSubscription,
            mvpView,
            { result: LongArrayRes ->
                if (result.isSuccessful()) {
                    mvpView.onGetQuestionIdListSuccess(result.getData())
                } else {
                    mvpView.onGetQuestionIdListFailed(result.getHqException())
                }
            },
            {
                mvpView.onGetQuestionIdListFailed(it)
            },
            false
        )
    }

}
