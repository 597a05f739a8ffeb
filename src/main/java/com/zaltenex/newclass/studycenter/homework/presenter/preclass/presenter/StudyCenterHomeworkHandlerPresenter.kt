/*
 * Loads homework for a view by picking a getter from the request's openType, subscribing to its
 * observable and passing the result or error to the view. A fresh getter is built for each call,
 * so no getter state carries over between requests.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter

import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter.IHomeworkGetter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.lorlanex.android.platform.kt.subscribeWithViewOptions
import com.lorlanex.android.platform.mvp.BasePresenter
import com.yy.android.educommon.log.Logger

class StudyCenterHomeworkHandlerPresenter<V : HomeworkGetContract.View> :
    BasePresenter<V>(),
    HomeworkGetContract.Presenter<V> {

    private fun getHomeworkGetter(params: HomeworkGetContract.HomeworkRequestParams): IHomeworkGetter {
        // openType 2 or 5 uses the answer-id getter; any other value, such as 3, uses
        // StudyCenterHomeworkGetter.
        return if (params.openType == 2 || params.openType == 5) {
            HomeworkGetterWithAnswerId()
        } else {
            StudyCenterHomeworkGetter()
        }
    }

    override fun getHomework(
        key: String?,
        requestParams: HomeworkGetContract.HomeworkRequestParams,
        showLoading: Boolean,
    ) {
        Logger.debug(this, "keepon getHomework requestParams=$requestParams ")

        val homeworkObservable = getHomeworkGetter(requestParams).getHomeworkObservable(key, requestParams)
        // showLoading is passed to subscribeWithViewOptions. Success goes to onGetHomeworkSuccess
        // and errors go to onGetHomeworkFailed.
        homeworkObservable.subscribeWithViewOptions(
            compositeSubscription,
            mvpView,
            {
                mvpView.onGetHomeworkSuccess(it)
            },
            {
                mvpView.onGetHomeworkFailed(it)
            },
            showLoading
        )
    }
}
