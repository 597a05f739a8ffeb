/*
 * Each public method sends one CSProService request through request(), which runs it on the IO
 * scheduler and delivers the result on the main thread. A response whose isSuccessful is false
 * becomes an IllegalStateException carrying its message. The view therefore gets one failure
 * callback per request, whether the server refused or the transport failed. The methods are
 * independent, and none reads state left by another.
 */
package com.zaltenex.newclass.cspro.activity

import api.CSProService
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.velrono.data.server.cspro.response.CSProHomeEntranceRes
import com.velrono.data.server.response.BooleanRes
import com.zaltenex.newclass.cspro.activity.entrance.EntranceModel
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.response.CSProHomeRedTipsRes
import account.AccountManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/** Loads the CSPro course home: whether study is open, the categories, the entries and red tips. */
class CSProHomePresenter(private val api: CSProService) : BasePresenter<CSProHomeActivityContract.View>() {

    /**
     * Subscribes the observable and adds the observer to compositeSubscription alongside the
     * presenter's other requests. onNext and onError are dropped while isActive is false, so a
     * reply arriving then reaches no view callback. Completion needs no action.
     */
    private fun <T : Any> request(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) {
        compositeSubscription.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<T>() {
                    override fun onNext(t: T) {
                        if (isActive) onNext(t)
                    }

                    override fun onError(e: Throwable) {
                        if (isActive) onError(e)
                    }

                    override fun onComplete() {}
                })
        )
    }

    fun checkHomeStatus(token: String?, goodsId: Int) {
        request(api.isAlOpen(token, goodsId), { res: BooleanRes ->
            if (res.isSuccessful) {
                // A null data counts as false, the same as the server answering no.
                mvpView.updateFeedbackEntry(res.data == true)
            } else {
                mvpView.onLoadFailed(IllegalStateException(res.message))
            }
        }, { mvpView.onLoadFailed(it) })
    }

    fun getUserCategory(token: String?, goodsId: Int) {
        request(api.getUserCategories(token, goodsId, null), { res: CSProCategoryRes ->
            mvpView.hideLoadingView()
            if (res.isSuccessful) {
                mvpView.setCategories(res.data)
            } else {
                mvpView.onUserCategoryFailed(IllegalStateException(res.message))
            }
        }, { mvpView.onUserCategoryFailed(it) })
    }

    fun getEntrance(passport: String?, secondCategoryId: Int, goodsId: Int, orderId: Long) {
        request(api.getHomeEntrance(passport, secondCategoryId, goodsId, orderId), { res: CSProHomeEntranceRes ->
            val data = res.data
            // A successful response with no data is handled as a failure, so showEntrance only
            // ever gets a model built from real fields.
            if (res.isSuccessful && data != null) {
                mvpView.showEntrance(
                    EntranceModel(data.saleBean, data.hasAddTeacher, data.hasTrainBrushEntrance, data.hasMemoryCardEntrance)
                )
            } else {
                mvpView.onGetEntranceFailed(IllegalStateException(res.message))
            }
        }, { mvpView.onGetEntranceFailed(it) })
    }

    fun getRedTips(categoryId: Int, goodsId: Int, productId: Int) {
        // The passport is read from AccountManager at call time rather than taken as a parameter,
        // unlike checkHomeStatus and getEntrance, which get it from the caller.
        request(api.getHomeRedTips(AccountManager.getInstance().passport, categoryId, goodsId, productId), { res: CSProHomeRedTipsRes ->
            val data = res.data
            if (res.isSuccessful && data != null) {
                mvpView.onRedTipsLoaded(data)
            } else {
                mvpView.onClearRedTips(IllegalStateException(res.message))
            }
        }, { mvpView.onClearRedTips(it) })
    }

    fun saveRedTipsRecord(categoryId: Int, goodsId: Int, type: Int, time: String) {
        request(api.saveHomeRedTipsRecord(AccountManager.getInstance().passport, categoryId, goodsId, type, time), { res: BooleanRes ->
            if (res.isSuccessful) {
                // Only a confirmed save clears the dot for that type; on failure the type is
                // passed back so the view knows which tool's dot stays.
                mvpView.setRemindById(type, false)
            } else {
                mvpView.onRedTipsSaveFailed(type, IllegalStateException(res.message))
            }
        }, { mvpView.onRedTipsSaveFailed(type, it) })
    }
}
