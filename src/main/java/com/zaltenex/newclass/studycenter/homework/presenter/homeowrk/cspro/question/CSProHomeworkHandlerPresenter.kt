/*
 * Chooses a homework getter for each request, subscribes to its observable, and passes the loaded
 * HomeworkListRes or the error to the view. The subscription is tied to the presenter's
 * compositeSubscription and view, and showLoading is handed through to the subscription options.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question

import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter.CSProHomeworkGetter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter.CSProHomeworkGetterWithAnswerId
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter.IHomeworkGetter
import com.lorlanex.android.platform.kt.subscribeWithViewOptions
import com.lorlanex.android.platform.mvp.BasePresenter
import com.yy.android.educommon.log.Logger

/**
 * Loads CSPro homework: by answer id when the homework was answered (openType 2 or 5), otherwise
 * straight from the question ids.
 */
class CSProHomeworkHandlerPresenter<V : HomeworkGetContract.View> :
    BasePresenter<V>(),
    HomeworkGetContract.Presenter<V> {

    /**
     * A new getter is created for every request and none is kept between calls. Example: openType
     * 1 or 3 falls through to CSProHomeworkGetter.
     */
    private fun getHomeworkGetter(params: HomeworkGetContract.HomeworkRequestParams): IHomeworkGetter {
        return if (params.openType == 2 || params.openType == 5) {
            CSProHomeworkGetterWithAnswerId()
        } else {
            CSProHomeworkGetter()
        }
    }

    override fun getHomework(
        key: String?,
        requestParams: HomeworkGetContract.HomeworkRequestParams,
        showLoading: Boolean,
    ) {
        Logger.debug(this, "keepon getHomework requestParams=$requestParams ")
        // The key is passed to the getter unchanged, along with the params.
        getHomeworkGetter(requestParams).getHomeworkObservable(key, requestParams).subscribeWithViewOptions(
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
