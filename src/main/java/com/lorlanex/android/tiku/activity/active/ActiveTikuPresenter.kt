/*
 * Runs the activity's unlock check by wrapping ChapterActiveCache.checkNeedActive in an
 * Observable. The value it emits goes to onSubmitResult on the attached view, and any error goes
 * to showError. The callbacks read mvpView, so the activity attaches itself in onCreate before any
 * check can run.
 */
package com.lorlanex.android.tiku.activity.active

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.IRetrofitKjApi
import com.lorlanex.android.tiku.ui.welsanex.active.ChapterActiveCache
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

open class ActiveTikuPresenter<V : ActiveContract.View2>(kjApi: IRetrofitKjApi) :
    BasePresenter<V>(), ActiveContract.Presenter<V> {
    private val api: IRetrofitKjApi = kjApi

    override fun onDataLoaded(isNeedShowToast: Boolean, passport: String) {
        val observable = Observable.create<Boolean> { subscriber -> emitUnlockState(subscriber) }
        subscribeWithView(
            observable,
            compositeSubscription,
            mvpView,
            {
                onUnlockSuccess(isNeedShowToast, it)
            },
            {
                onUnlockFailure(isNeedShowToast, it)
            }
        )
    }

    /**
     * Emits exactly one value and then completes, so each check gives a single callback. An
     * exception thrown by checkNeedActive reaches onUnlockFailure instead.
     */
    private fun emitUnlockState(subscriber: ObservableEmitter<Boolean>) {
        val result = ChapterActiveCache.checkNeedActive()
        subscriber.onNext(result)
        subscriber.onComplete()
    }

    private fun onUnlockSuccess(isNeedShowToast: Boolean, `is`: Boolean) {
        mvpView.onSubmitResult(`is`, isNeedShowToast)
    }

    private fun onUnlockFailure(isNeedShowToast: Boolean, e: Throwable) {
        mvpView.showError(e, isNeedShowToast)
    }
}
