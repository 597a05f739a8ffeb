package com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter

import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluateInfo

/** Loads a list page by page for what the submit info names (the evaluated object and its goods). */
abstract class ListPresenter<V : MvpView> : BasePresenter<V>() {
    private var submitEvaluateInfo: SubmitEvaluateInfo? = null

    fun getSubmitEvaluateInfo(): SubmitEvaluateInfo? = submitEvaluateInfo

    fun setSubmitEvaluateInfo(info: SubmitEvaluateInfo?) {
        submitEvaluateInfo = info
    }

    /** The first page again. */
    abstract fun refresh()

    /** The page after those loaded. */
    abstract fun loadMore()
}
