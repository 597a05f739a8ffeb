/*
 * Resets chapter practice through the API and reports the outcome to the attached view. The
 * request runs on the io scheduler, a loading indicator is shown when it is subscribed, and
 * results come back on the main thread. Every view call is guarded by isActive, so a detached view
 * gets no callbacks. The subscription is kept in compositeSubscription.
 */
package com.lorlanex.android.tiku.ui.welsanex

import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.ResetWelsaNexRes
import exception.ApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 重置章节练习的Presenter
 */
class ResetWelsaNexPresenter<V : WelsaNexContract.WelsaNexView>(private val jApi: JApi)
    : BasePresenter<V>(), WelsaNexContract.ResetableView<V> {

    override fun reset(categoryId: Int, passport: String, teachBookId: Long, origin: Int?) {
        // The second subscribeOn makes the doOnSubscribe callback run on the main thread, while
        // the first still puts the network request on io.
        compositeSubscription.add(
                jApi.resetChapterPractice(categoryId, passport, teachBookId, origin)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { if (isActive) mvpView.showLoading() }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ res: ResetWelsaNexRes ->
                            if (isActive) {
                                mvpView.hideLoading()
                                // Both the response and its payload must report success; otherwise
                                // the response message is wrapped in an ApiException and passed to
                                // onError.
                                if (res.isSuccessful && res.data.isSuccess) {
                                    mvpView.showEmptyState()
                                } else {
                                    mvpView.onError(ApiException(res.message))
                                }
                            }
                        }, { throwable: Throwable ->
                            if (isActive) {
                                mvpView.hideLoading()
                                mvpView.onError(throwable)
                            }
                        })
        )
    }
}
