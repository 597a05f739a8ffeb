package com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter

import com.lorlanex.android.platform.mvp.MvpView

/** A page-by-page list of evaluations. */
interface EvaluateListContract {
    interface ListView<T> : MvpView {
        /** refresh: the first page, replacing what is shown; hasMore: another page may follow. */
        fun onGetListSuccess(list: List<T>, refresh: Boolean, hasMore: Boolean)

        fun onGetListFailed(throwable: Throwable, refresh: Boolean)
    }
}
